/*
 * Two-valued enum naming the clock-in and clock-out states of the time clock.
 */
package com.app.bribedor.presentation.timeclock.model;

public enum TimeClockState {

	CLOCK_IN,
	CLOCK_OUT
}
