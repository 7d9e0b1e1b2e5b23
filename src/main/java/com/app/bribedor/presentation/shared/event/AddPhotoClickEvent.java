/*
 * Event object that carries one Property, set at construction and read back through its getter.
 */
package com.app.bribedor.presentation.shared.event;

import com.bribedor.domain.property.Property;

public class AddPhotoClickEvent {

    private Property property;

    public AddPhotoClickEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }

}
