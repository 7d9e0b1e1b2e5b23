/*
 * Carries no data: posting it is the whole signal, which TimeClockViewModel sends when clock-in
 * has no active timesheet.
 */
package com.app.bribedor.presentation.timeclock.event;

public class ChooseJobOrTaskToTrackEvent {
}
