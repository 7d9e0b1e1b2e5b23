/*
 * Lists notes in a RecyclerView, using a text row for notes without an attachment link and an
 * attachment row for the rest. User actions leave as event bus events rather than callbacks.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back to that kind, so all three must agree. Attachment rows
 * whose file name has an image extension load a bitmap preview with Glide. A load failing with 403
 * posts a reload event, after which updateItem can replace that one row.
 */
package com.app.bribedor.presentation.note;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.consts.Consts;
import com.app.bribedor.databinding.RecyclerItemAttachmentBinding;
import com.app.bribedor.databinding.RecyclerItemNoteBinding;
import com.app.bribedor.presentation.note.event.AttachmentItemLongClickEvent;
import com.app.bribedor.presentation.note.event.NoteItemClickEvent;
import com.app.bribedor.presentation.note.event.NoteItemLongClickEvent;
import com.app.bribedor.presentation.note.event.ReloadAttachmentEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bribedor.domain.note.Note;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TEXT_NOTE = 1;
    private static final int VIEW_TYPE_ATTACHMENT_NOTE = 2;

    /**
     * setNotes replaces this list as a whole. updateItem writes into whichever list was given
     * last, so that list must accept set().
     */
    private List<Note> notes = new ArrayList<>();

    private EventBus eventBus;

    public NoteRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void setNotes(List<Note> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * position must lie within the current list. Only that row is rebound, for example after a
     * fresh attachment link arrives.
     */
    public void updateItem(int position, Note note) {
        notes.set(position, note);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the text one yields an attachment row.
        if (viewType == VIEW_TYPE_TEXT_NOTE) {
            RecyclerItemNoteBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_note, parent, false);
            return new NoteViewHolder(binding, eventBus);
        } else {
            RecyclerItemAttachmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_attachment, parent, false);
            return new AttachmentViewHolder(binding, eventBus);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the note at this position. It matches the kind of
        // holder that RecyclerView created for that type.
        if (getItemViewType(position) == VIEW_TYPE_TEXT_NOTE) {
            ((NoteViewHolder) holder).bind(notes.get(position));
        } else {
            ((AttachmentViewHolder) holder).bind(notes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty attachment link means a text note. For example, a link of "" gives type
        // 1, and any non-empty link gives type 2.
        return TextUtils.isEmpty(notes.get(position).getAttachmentLink()) ? VIEW_TYPE_TEXT_NOTE : VIEW_TYPE_ATTACHMENT_NOTE;
    }

    private static class NoteViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemNoteBinding binding;
        private EventBus eventBus;

        NoteViewHolder(RecyclerItemNoteBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Note note) {
            binding.setNote(note);

            // The listeners are set again on every bind. This makes them capture the note shown
            // now, not a note from an earlier use of this recycled row.
            binding.getRoot().setOnClickListener((view) -> eventBus.post(new NoteItemClickEvent(view, note)));
            binding.getRoot().setOnLongClickListener((view) -> {
                eventBus.post(new NoteItemLongClickEvent(view, note));
                // Returning true consumes the long press, so no click is reported for the same
                // touch.
                return true;
            });
        }
    }

    private static class AttachmentViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is held only weakly, so every use goes through getBinding and has to allow
         * for null.
         */
        private WeakReference<RecyclerItemAttachmentBinding> weakBinding;
        private EventBus eventBus;
        /**
         * The Glide load in progress for this row. It is kept so the load can be cancelled when
         * the row is rebound to another note.
         */
        private SimpleTarget<Bitmap> imageTarget;

        AttachmentViewHolder(RecyclerItemAttachmentBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            weakBinding = new WeakReference<>(binding);
            this.eventBus = eventBus;
        }

        void bind(final Note note) {
            RecyclerItemAttachmentBinding binding = getBinding();
            if (binding == null) return;

            binding.setNote(note);

            binding.getRoot().setOnLongClickListener((view) -> {
                eventBus.post(new AttachmentItemLongClickEvent(view, note));
                return true;
            });

            // Drop any load and preview left from the note this row showed before.
            if (imageTarget != null) {
                Glide.clear(imageTarget);
                imageTarget = null;
            }
            // Starting hidden means an attachment that is not an image shows neither a spinner nor
            // a preview.
            binding.progressBar.setVisibility(View.GONE);
            binding.preview.setVisibility(View.GONE);
            binding.preview.setImageBitmap(null);

            String attachmentFileName = note.getAttachmentFileName();
            // The extension is the text after the last dot, lowercased before the lookup. For
            // example, "scan.PNG" gives "png", which is checked against Consts.IMAGE_FILE_FORMATS.
            // A name with no dot gets no preview.
            int extensionIndex = attachmentFileName.lastIndexOf('.');
            if (extensionIndex > -1) {
                String fileExtension = attachmentFileName.substring(extensionIndex + 1);
                if (Consts.IMAGE_FILE_FORMATS.contains(fileExtension.toLowerCase())) {
                    loadImage(note);
                }
            }
        }

        private void loadImage(Note note) {
            RecyclerItemAttachmentBinding binding = getBinding();
            binding.progressBar.setVisibility(View.VISIBLE);

            // RESULT caches the decoded, transformed bitmap on disk rather than the source data.
            // error(null) sets no error image, so a failed load leaves the preview hidden.
            imageTarget = Glide.with(binding.getRoot().getContext())
                    .load(note.getAttachmentLink())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(null)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The binding is fetched again inside the callback because the
                            // callback runs later, and by then the weak reference may be empty.
                            if (getBinding() != null) {
                                getBinding().progressBar.setVisibility(View.GONE);
                                getBinding().preview.setVisibility(View.VISIBLE);
                                getBinding().preview.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);

                            // An expired link answers 403; ask for a fresh one
                            if (e != null && e.getMessage() != null && e.getMessage().contains("403")) {
                                // The progress bar stays visible while a new link is awaited. The
                                // adapter position lets the receiver refresh this one row through
                                // updateItem.
                                eventBus.post(new ReloadAttachmentEvent(note.getId(), getAdapterPosition()));
                            } else {
                                if (getBinding() != null) {
                                    getBinding().progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }

        private RecyclerItemAttachmentBinding getBinding() {
            return weakBinding.get();
        }
    }
}
