/*
 * Empty event class that TimeClockViewModel posts to the event bus when manual entry is requested.
 */
package com.app.bribedor.presentation.timeclock.event;

public class EnterManuallyClickEvent {
}
