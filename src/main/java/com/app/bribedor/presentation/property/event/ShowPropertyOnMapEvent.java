/*
 * Carries a single Property, kept exactly as passed in, with no checks on it.
 */
package com.app.bribedor.presentation.property.event;

import com.bribedor.domain.property.Property;

public class ShowPropertyOnMapEvent {

    private Property property;

    public ShowPropertyOnMapEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }

}
