/*
 * Carries a timesheet id; TimeClockViewModel posts it after a clock-out save, when tracking
 * starts, or on request.
 */
package com.app.bribedor.presentation.timeclock.event;

public class StartLocationDetectionEvent {

	private long timesheetId;

	public StartLocationDetectionEvent(long timesheetId) {
		this.timesheetId = timesheetId;
	}

	public long getTimesheetId() {
		return timesheetId;
	}
}
