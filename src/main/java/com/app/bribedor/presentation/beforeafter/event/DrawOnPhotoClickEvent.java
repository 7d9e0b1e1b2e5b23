/*
 * Carries the before or after photo link the view model holds when drawing is requested.
 */
package com.app.bribedor.presentation.beforeafter.event;

public class DrawOnPhotoClickEvent {
    private String photoUrl;

    public DrawOnPhotoClickEvent(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
