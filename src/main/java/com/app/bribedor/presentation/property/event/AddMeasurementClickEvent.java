/*
 * Carries the Property whose add-measurement action was clicked, kept exactly as passed in.
 */
package com.app.bribedor.presentation.property.event;

import com.bribedor.domain.property.Property;

public class AddMeasurementClickEvent {

    private Property property;

    public AddMeasurementClickEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }

}
