/*
 * Event payload that wraps one Job object, set at construction and read back through its getter.
 */
package com.app.bribedor.presentation.timeclock.event;

import com.bribedor.domain.job.Job;

public class ShowAnotherJobCompletionDialogEvent {

	private Job job;

	public ShowAnotherJobCompletionDialogEvent(Job job) {
		this.job = job;
	}

	public Job getJob() {
		return job;
	}
}
