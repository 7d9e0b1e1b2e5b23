/*
 * Empty marker event posted after the view model saves a measurement successfully.
 */
package com.app.bribedor.presentation.measurement.event;

public class MeasurementSavedEvent {
}
