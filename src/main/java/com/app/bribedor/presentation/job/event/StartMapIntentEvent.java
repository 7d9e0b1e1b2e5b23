/*
 * Carries one Property in a final field, so the reference cannot be reassigned after construction.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.property.Property;

public class StartMapIntentEvent {

    private final Property property;

    public StartMapIntentEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
