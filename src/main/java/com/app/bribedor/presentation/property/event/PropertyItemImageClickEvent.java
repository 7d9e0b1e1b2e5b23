/*
 * Bundles the clicked ImageView, its Property and an int position, so a receiver can act on the
 * property and still reach the exact image view.
 */
package com.app.bribedor.presentation.property.event;

import android.widget.ImageView;

import com.bribedor.domain.property.Property;

public class PropertyItemImageClickEvent {

    private ImageView imageView;
    private Property property;
    /**
     * Stored as given; nothing here checks it against any list size or range.
     */
    private int position;

    public PropertyItemImageClickEvent(ImageView imageView, Property property, int position) {
        this.imageView = imageView;
        this.property = property;
        this.position = position;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Property getProperty() {
        return property;
    }

    public int getPosition() {
        return position;
    }

}
