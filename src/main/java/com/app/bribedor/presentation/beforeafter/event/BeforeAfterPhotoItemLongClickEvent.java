/*
 * Has the same shape as the click event but is a separate type, so EventBus subscribers for one
 * type never receive the other.
 */
package com.app.bribedor.presentation.beforeafter.event;

import android.view.View;

import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterPhotoItemLongClickEvent {
    private View view;
    private BeforeAfterPhoto photo;

    public BeforeAfterPhotoItemLongClickEvent(View view, BeforeAfterPhoto photo) {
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
