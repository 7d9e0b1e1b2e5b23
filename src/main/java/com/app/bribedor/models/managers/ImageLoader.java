package com.app.bribedor.models.managers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads an image from a link (http or file) into an ImageView and reports the outcome.
 */
public interface ImageLoader {

    /**
     * Exactly one of image and exception is set; exception may be null on failure too.
     */
    interface Callback {
        void onImageLoaded(Drawable image, Exception exception);
    }

    void loadImage(String url, ImageView imageView, Callback callback);
}
