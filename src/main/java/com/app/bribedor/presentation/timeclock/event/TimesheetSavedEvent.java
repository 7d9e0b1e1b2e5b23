/*
 * Empty signal that AddTimesheetViewModel posts after its timesheet insert or update completes.
 */
package com.app.bribedor.presentation.timeclock.event;

public class TimesheetSavedEvent {
}
