/*
 * Pairs a clicked View with its BeforeAfterPhoto so that a bus subscriber can act on both the item
 * and the view together.
 */
package com.app.bribedor.presentation.beforeafter.event;

import android.view.View;

import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterPhotoItemClickEvent {
    private View view;
    private BeforeAfterPhoto photo;

    public BeforeAfterPhotoItemClickEvent(View view, BeforeAfterPhoto photo) {
        this.view = view;
        this.photo = photo;
    }

    public View getView() {
        return view;
    }

    public BeforeAfterPhoto getPhoto() {
        return photo;
    }
}
