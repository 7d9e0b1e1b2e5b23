/*
 * Event payload holding one Job, fixed at construction and exposed only through its getter.
 */
package com.app.bribedor.presentation.timeclock.event;

import com.bribedor.domain.job.Job;

public class TimesheetJobItemClickEvent {

	private Job job;

	public TimesheetJobItemClickEvent(Job job) {
		this.job = job;
	}

	public Job getJob() {
		return job;
	}
}
