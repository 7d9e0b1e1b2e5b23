/*
 * Pairs a clicked View with the Property it shows, so a receiver gets both the data and the
 * on-screen view it came from.
 */
package com.app.bribedor.presentation.property.event;

import android.view.View;

import com.bribedor.domain.property.Property;

public class PropertyItemClickEvent {

    private View view;
    private Property property;

    public PropertyItemClickEvent(View view, Property property) {
        this.view = view;
        this.property = property;
    }

    public View getView() {
        return view;
    }

    public Property getProperty() {
        return property;
    }

}
