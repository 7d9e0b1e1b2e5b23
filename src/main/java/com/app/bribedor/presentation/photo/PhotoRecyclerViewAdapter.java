/*
 * Shows a list of photos in a RecyclerView with a single row type. Each photo is bound into its
 * row layout, and a long press on a row posts a PhotoItemLongClickEvent on the event bus.
 * setPhotos swaps in the caller's list and redraws every row; nothing updates just one row.
 */
package com.app.bribedor.presentation.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemPhotoBinding;
import com.bribedor.domain.photo.Photo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EventBus eventBus;

    private List<Photo> photos = new ArrayList<>();

    public PhotoRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Stores the given list itself rather than a copy. Every row is rebound, and each listener
     * gets its position refreshed.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_photo, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(photos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemPhotoBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemPhotoBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * position is the value passed at bind time and is captured by the listener. It changes
         * only when this row is bound again.
         */
        void bind(final Photo photo, int position) {
            Timber.d("Bind photo: %s", photo);

            binding.setPhoto(photo);

            binding.getRoot().setOnLongClickListener(view -> {
                eventBus.post(new PhotoItemLongClickEvent(photo, position));
                // Returning true marks the long press as handled.
                return true;
            });
        }
    }
}
