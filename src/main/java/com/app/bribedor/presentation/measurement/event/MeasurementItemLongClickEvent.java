/*
 * Carries the measurement of a long-pressed list row, posted on the EventBus by the adapter's
 * long-click listener.
 */
package com.app.bribedor.presentation.measurement.event;

import com.bribedor.domain.measurement.Measurement;

public class MeasurementItemLongClickEvent {
    private Measurement measurement;

    public MeasurementItemLongClickEvent(Measurement measurement) {
        this.measurement = measurement;
    }

    public Measurement getMeasurement() {
        return measurement;
    }
}
