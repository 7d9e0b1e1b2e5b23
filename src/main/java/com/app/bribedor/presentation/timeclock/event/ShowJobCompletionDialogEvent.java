package com.app.bribedor.presentation.timeclock.event;

/**
 * Carries the id of a job that TimeClockViewModel offers to complete after a clock-out is saved.
 */
public class ShowJobCompletionDialogEvent {

	private long jobId;

	public ShowJobCompletionDialogEvent(long jobId) {
		this.jobId = jobId;
	}

	public long getJobId() {
		return jobId;
	}
}
