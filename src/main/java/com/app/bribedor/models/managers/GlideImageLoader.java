/*
 * Loads a link into an ImageView through Glide, caching the transformed result on disk. Success or
 * failure reaches the caller's callback from Glide's request listener.
 */
package com.app.bribedor.models.managers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * ImageLoader on Glide. The callback runs before Glide sets the image or the error.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Passed to Glide.with, which ties each request to the lifecycle of this context.
     */
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView, Callback callback) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the image is null, and the exception may also be null when
                        // Glide supplies none.
                        callback.onImageLoaded(null, e);
                        // Returning false lets Glide go on and show its error drawable in the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onImageLoaded(resource, null);
                        // Returning false lets Glide set the drawable into the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }
}
