/*
 * Shows before/after photo pairs in RecyclerView rows; each row binds one BeforeAfterPhoto and
 * loads its before and after links into two ImageViews with Glide. A load that fails with "403" in
 * its message, while the row still has a position, makes the holder call ReloadListener with the
 * photo id and the row's position. updateItem is the matching way to put a refreshed item back: it
 * replaces that position and rebinds only that row. A tap on a row posts
 * BeforeAfterPhotoItemClickEvent on the event bus.
 */
package com.app.bribedor.presentation.job;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemBeforeAfterPhotoBinding;
import com.app.bribedor.presentation.beforeafter.event.BeforeAfterPhotoItemClickEvent;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists a job's before/after pairs with both images. A tap is posted on the event bus; an image
 * link answering 403 (expired) asks the ReloadListener for a fresh copy of that row.
 */
public class BeforeAfterPhotoRecyclerViewAdapter extends RecyclerView.Adapter<BeforeAfterPhotoRecyclerViewAdapter.ViewHolder> {

    /**
     * Called from inside a Glide failure callback; the position given may be stale by the time a
     * reply reaches updateItem, which checks bounds.
     */
    public interface ReloadListener {
        void onReloadBeforeAfterPhoto(long id, int position);
    }

    /**
     * Never null: setPhotos turns null into an empty list, so getItemCount and the bounds check in
     * updateItem stay valid.
     */
    private List<BeforeAfterPhoto> photos = new ArrayList<>();

    private EventBus eventBus;
    private ReloadListener reloadListener;

    public BeforeAfterPhotoRecyclerViewAdapter(EventBus eventBus, ReloadListener reloadListener) {
        this.eventBus = eventBus;
        this.reloadListener = reloadListener;
    }

    public void setPhotos(List<BeforeAfterPhoto> photos) {
        // The list is kept by reference, and updateItem writes into it with set, so it must be
        // modifiable.
        this.photos = photos != null ? photos : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list (a row gone meanwhile) are ignored.
     */
    public void updateItem(int position, BeforeAfterPhoto photo) {
        // With 3 photos, positions 0 to 2 are replaced, while 3 or -1 (NO_POSITION) change
        // nothing.
        if (position >= 0 && position < photos.size()) {
            photos.set(position, photo);
            // Rebinds only this row, which reloads both of its images from the new links.
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemBeforeAfterPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_before_after_photo, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Non-static so it can use the adapter's eventBus and reloadListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemBeforeAfterPhotoBinding binding;

        ViewHolder(RecyclerItemBeforeAfterPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BeforeAfterPhoto photo) {
            binding.setPhoto(photo);
            // Applies the bound values at once rather than on the next frame, before the image
            // loads start.
            binding.executePendingBindings();

            // Set on every bind, so a recycled row posts the photo it shows now.
            binding.getRoot().setOnClickListener(view -> eventBus.post(new BeforeAfterPhotoItemClickEvent(view, photo)));

            loadImage(photo, photo.getBeforePhotoLink(), binding.imageViewBefore);
            loadImage(photo, photo.getAfterPhotoLink(), binding.imageViewAfter);
        }

        private void loadImage(BeforeAfterPhoto photo, String link, ImageView imageView) {
            Glide.with(imageView.getContext())
                    .load(link)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Only an exception whose message contains "403" asks for a reload,
                            // and other failures do not. NO_POSITION means the row is gone or
                            // pending an update. If both links of a row fail this way, the
                            // listener is called twice for that row.
                            if (e != null && e.getMessage() != null && e.getMessage().contains("403")
                                    && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                reloadListener.onReloadBeforeAfterPhoto(photo.getId(), getAdapterPosition());
                            }
                            // Returning false leaves the failure to Glide's normal handling for
                            // the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide set the drawable on the view as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
