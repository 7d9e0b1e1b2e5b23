/*
 * Carries a list of properties; the reference is stored as passed with no copy, so later changes
 * to that list show through.
 */
package com.app.bribedor.presentation.property.event;

import com.bribedor.domain.property.Property;

import java.util.List;

public class ShowPropertyListDialogEvent {

    private List<Property> properties;

    public ShowPropertyListDialogEvent(List<Property> properties) {
        this.properties = properties;
    }

    public List<Property> getProperties() {
        return properties;
    }

}
