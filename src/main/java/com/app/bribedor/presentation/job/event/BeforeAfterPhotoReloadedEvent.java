/*
 * Pairs a reloaded BeforeAfterPhoto with an int adapter position; both are fixed in the
 * constructor and exposed only through getters.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterPhotoReloadedEvent {

    private BeforeAfterPhoto photo;
    private int adapterPosition;

    public BeforeAfterPhotoReloadedEvent(BeforeAfterPhoto photo, int adapterPosition) {
        this.photo = photo;
        this.adapterPosition = adapterPosition;
    }

    public BeforeAfterPhoto getPhoto() {
        return photo;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

}
