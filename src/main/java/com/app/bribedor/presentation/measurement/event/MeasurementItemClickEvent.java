/*
 * Carries the measurement of a tapped list row; the adapter posts it on the EventBus for a plain
 * click.
 */
package com.app.bribedor.presentation.measurement.event;

import com.bribedor.domain.measurement.Measurement;

public class MeasurementItemClickEvent {
    private Measurement measurement;

    public MeasurementItemClickEvent(Measurement measurement) {
        this.measurement = measurement;
    }

    public Measurement getMeasurement() {
        return measurement;
    }
}
