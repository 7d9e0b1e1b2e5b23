/*
 * Abstract base for screens that list notes and attachments, each in its own RecyclerView.
 * Subclasses supply the view model through getViewModel. They must call both
 * initialize...RecyclerView methods before setNotes or setAttachments, which write to those
 * adapters. Bus events for new, updated, reloaded and deleted notes become view-model calls, and
 * delete dialogs are offered only to admins. Adding an attachment offers a file picker behind the
 * read-storage permission, the camera or the gallery; onActivityResult then passes the chosen uri,
 * its mime type and the cached user's email to the matching save method.
 */
package com.app.bribedor.presentation.shared.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.models.managers.PermissionDispatcher;
import com.app.bribedor.presentation.job.event.AddNoteClickEvent;
import com.app.bribedor.presentation.note.AddNoteDialogFragment;
import com.app.bribedor.presentation.note.AttachmentReloadedEvent;
import com.app.bribedor.presentation.note.NoteRecyclerViewAdapter;
import com.app.bribedor.presentation.note.event.AddAttachmentEvent;
import com.app.bribedor.presentation.note.event.AttachmentItemLongClickEvent;
import com.app.bribedor.presentation.note.event.NewNoteEvent;
import com.app.bribedor.presentation.note.event.NoteItemClickEvent;
import com.app.bribedor.presentation.note.event.NoteItemLongClickEvent;
import com.app.bribedor.presentation.note.event.ReloadAttachmentEvent;
import com.app.bribedor.presentation.note.event.UpdateNoteEvent;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.factory.IntentFactory;
import com.app.bribedor.utils.Utils;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.model.UserRoleType;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseNoteActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell apart the results of the three pickers.
     */
    private static final int REQUEST_CAMERA_PHOTO = 101;
    private static final int REQUEST_GALLERY_IMAGE = 102;
    private static final int REQUEST_ATTACH_FILE = 103;

    private static final String KEY_TEMP_PHOTO_URI = "temp_photo_uri";

    /**
     * Created in onCreate, before any resumed-only event can reach openFilePicker.
     * onRequestPermissionsResult feeds it the answers to the requests it made.
     */
    private PermissionDispatcher permissionDispatcher;

    /**
     * Target the camera is asked to write to. It is kept here and in saved state because the
     * camera result is read from this field, not from the returned intent, and the activity may be
     * recreated while the camera is open.
     */
    private Uri tempPhotoUri;

    private NoteRecyclerViewAdapter noteAdapter;
    private NoteRecyclerViewAdapter attachmentAdapter;

    public void setNotes(List<Note> notes) {
        this.noteAdapter.setNotes(notes);
    }

    public void setAttachments(List<Note> attachments) {
        this.attachmentAdapter.setNotes(attachments);
    }

    protected abstract BaseNotesViewModel getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionDispatcher = new PermissionDispatcher(this);

        if (savedInstanceState != null) {
            // Restores the camera target after recreation, so a photo taken in the meantime is
            // still saved.
            tempPhotoUri = savedInstanceState.getParcelable(KEY_TEMP_PHOTO_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TEMP_PHOTO_URI, tempPhotoUri);
    }

    /**
     * Shows the message of a failed note or attachment save, e.g. the size and format limits.
     */
    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        String message = event.getThrowable().getMessage();
        // Falls back to toString when the throwable has no message, so a message-less exception
        // still shows its class name.
        showToast(message != null ? message : event.getThrowable().toString(), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onReloadAttachment(ReloadAttachmentEvent event) {
        // The id and row position go to the view model; onAttachmentReloaded later updates the row
        // given by its own event's position.
        getViewModel().reloadAttachment(event.getId(), event.getPosition());
    }

    @Subscribe
    public void onAttachmentReloaded(AttachmentReloadedEvent event) {
        attachmentAdapter.updateItem(event.getPosition(), event.getNote());
    }

    @Subscribe
    public void onNoteItemClicked(NoteItemClickEvent event) {
    }

    @Subscribe
    public void onAddNoteClicked(AddNoteClickEvent event) {
        AddNoteDialogFragment dialog = new AddNoteDialogFragment();
        dialog.show(getSupportFragmentManager(), null);
    }

    @Subscribe
    public void onNewNoteEvent(NewNoteEvent event) {
        // The author is the cached user's email. With no cached user this throws RuntimeException,
        // as do the long-click and activity-result handlers.
        User user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));

        getViewModel().saveNote(event.getText(), user.getEmail());
    }

    @Subscribe
    public void onUpdateNoteEvent(UpdateNoteEvent event) {
        getViewModel().updateNote(event.getNote());
    }

    @Subscribe
    public void onNoteItemLongClicked(NoteItemLongClickEvent event) {
        User user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));

        // Non-admins get no reaction to a long click. The attachment handler below applies the
        // same check.
        if (user.getRoleType() == UserRoleType.ADMIN) {
            showDeleteNoteDialog(R.string.delete_the_note, event.getNote());
        }
    }

    @Subscribe
    public void onAttachmentItemLongClicked(AttachmentItemLongClickEvent event) {
        User user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));

        if (user.getRoleType() == UserRoleType.ADMIN) {
            showDeleteNoteDialog(R.string.delete_the_attachment, event.getNote());
        }
    }

    @Subscribe
    public void onAddAttachmentClicked(AddAttachmentEvent event) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_add_attachment)
                .setItems(R.array.dialog_items_add_attachment, (dialog, which) -> {
                    // which is the index of the tapped row, so cases 0, 1 and 2 must follow the
                    // order of the dialog_items_add_attachment array: file, camera, gallery.
                    switch (which) {
                        case 0:
                            openFilePicker();
                            break;
                        case 1:
                            // The uri is created and stored before the camera starts, because the
                            // camera case in onActivityResult reads it rather than the result
                            // intent.
                            tempPhotoUri = LocalFileStorage.createJpgUri(this);
                            Intent takePhotoIntent = IntentFactory.takePhotoIntent(tempPhotoUri);
                            startActivityForResult(takePhotoIntent, REQUEST_CAMERA_PHOTO);
                            break;
                        case 2:
                            Intent galleryImageIntent = IntentFactory.pickFromGalleryIntent();
                            startActivityForResult(galleryImageIntent, REQUEST_GALLERY_IMAGE);
                            break;
                    }
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super already forwards the result to fragments; the dispatcher then settles the request
        // made in openFilePicker.
        permissionDispatcher.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks save nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        Uri photoUri;

        // Gallery and file results take their uri from data. The camera case ignores data and uses
        // tempPhotoUri, so a camera result whose data is null still saves the photo.
        if (data != null) {
            photoUri = data.getData();
        } else {
            photoUri = null;
        }

        User user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));

        // Any other request code matches no case, so nothing is saved.
        switch (requestCode) {
            case REQUEST_CAMERA_PHOTO:
                if (tempPhotoUri != null) {
                    String mimeType = Utils.getMimeType(this, tempPhotoUri);
                    getViewModel().saveCameraPhotoUri(tempPhotoUri, mimeType, user.getEmail());
                }
                break;
            case REQUEST_GALLERY_IMAGE:
                if (photoUri != null) {
                    String mimeType = Utils.getMimeType(this, photoUri);
                    getViewModel().saveGalleryImageUri(photoUri, mimeType, user.getEmail());
                }
                break;
            case REQUEST_ATTACH_FILE:
                if (photoUri != null) {
                    String mimeType = Utils.getMimeType(this, photoUri);
                    getViewModel().saveFileUri(photoUri, mimeType, user.getEmail());
                }
                break;
        }
    }

    protected void initializeNoteRecyclerView(RecyclerView recyclerView) {
        this.noteAdapter = new NoteRecyclerViewAdapter(Injection.provideEventBus());
        // Nested scrolling is off so the list moves with its scrolling parent; the attachment list
        // below is set up the same way with its own adapter.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(this.noteAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected void initializeAttachmentRecyclerView(RecyclerView recyclerView) {
        this.attachmentAdapter = new NoteRecyclerViewAdapter(Injection.provideEventBus());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(this.attachmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void openFilePicker() {
        // Without the permission, the picker starts only once the request is granted; a denial
        // does nothing.
        if (permissionDispatcher.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivityForResult(IntentFactory.pickFileIntent(), REQUEST_ATTACH_FILE);
        } else {
            permissionDispatcher.requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionDispatcher.PermissionDispatcherCallback() {
                        @Override
                        public void onPermissionsGranted(List<String> permissions) {
                            startActivityForResult(IntentFactory.pickFileIntent(), REQUEST_ATTACH_FILE);
                        }

                        @Override
                        public void onPermissionsDenied(List<String> permissions) {
                        }
                    }
            );
        }
    }

    private void showDeleteNoteDialog(int titleResId, Note note) {
        new AlertDialog.Builder(this)
                .setMessage(titleResId)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    getViewModel().deleteNote(note);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
