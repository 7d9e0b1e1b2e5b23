/*
 * Reports a long press on a photo row, with the photo and the adapter position the row had when it
 * was bound.
 */
package com.app.bribedor.presentation.photo;

import com.bribedor.domain.photo.Photo;

public class PhotoItemLongClickEvent {

    private int position;
    private Photo photo;

    public PhotoItemLongClickEvent(Photo photo, int position) {
        this.photo = photo;
        this.position = position;
    }

    public Photo getPhoto() {
        return photo;
    }

    public int getPosition() {
        return position;
    }
}
