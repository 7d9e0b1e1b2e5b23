/*
 * Robolectric tests for notes and attachments on JobDetailActivity. They cover adding a note
 * through a dialog fragment, deleting notes after confirmation, sending both changes to the server
 * with sync, and adding attachments from the camera, the gallery or a file pick, where file type
 * and size are checked. Attachments are stored as rows in the notes table with attachment columns,
 * so counting notes rows also counts attachments. The last test posts a ReloadAttachmentEvent on
 * the event bus and waits for the note's file name and link to be refreshed from the server.
 */
package com.app.bribedor.job;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.note.event.ReloadAttachmentEvent;
import com.bribedor.domain.Dirty;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotesTest extends DetailTestCase {

    /** Taps btnAddNote, types the text and taps Save; returns the dialog. */
    private static Dialog addNote(JobDetailActivity detail, String text) {
        detail.findViewById(R.id.btnAddNote).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first DialogFragment among the activity's fragments. get() throws if no dialog
        // is showing, so a button that opens no dialog fails here. The dialog is returned so the
        // caller can check whether it stayed open.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        ((EditText) dialog.getDialog().findViewById(R.id.text)).setText(text);
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private static RecyclerView.Adapter<?> attachments(JobDetailActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.recyclerViewAttachments)).getAdapter();
    }

    /** Taps btnAddAttachment and the chooser's item: 0 file, 1 camera, 2 gallery. */
    private static Intent choose(JobDetailActivity detail, int item) {
        detail.findViewById(R.id.btnAddAttachment).performClick();
        // The chooser is the dialog shown last. The next started intent is null when the chosen
        // item starts nothing yet, as the file item does before the storage permission is granted.
        shadowOf(latestDialog()).clickOnItem(item);
        return shadowOf(detail).getNextStartedActivity();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses a 40 by 30 bitmap at quality 90, so the saved attachment holds real JPEG
        // bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void aNoteIsAddedListedAndSentBySync() {
        long id = newJob("Edge walks", 1);
        JobDetailActivity detail = openJob("Edge walks");
        addNote(detail, "Gate code 1234");
        RecyclerView notes = detail.findViewById(R.id.recyclerViewNotes);
        idleUntil(() -> notes.getChildCount() == 1);
        // Before sync the new note's row is flagged with the ADDED ordinal.
        assertEquals(String.valueOf(Dirty.ADDED.ordinal()), sql("SELECT dirty FROM notes WHERE activityId = ? AND text = 'Gate code 1234'", id));

        assertEquals(2, sync());
        JsonObject sent = server.lastRequest("/api/v1/notes.json").getAsJsonObject("body");
        assertEquals("Gate code 1234", sent.get("note_text").getAsString());
        // The sync upload carries the note text and the job's id as activities_id.
        assertEquals(id, sent.get("activities_id").getAsLong());
    }

    @Test
    public void aBlankNoteIsNotSavedAndAdminsDeleteNotesAfterConfirming() {
        long id = newJob("Clean gutters", 1);
        JsonObject old = new JsonObject();
        old.addProperty("activities_id", id);
        old.addProperty("customers_id", 1);
        old.addProperty("note_text", "Dog in yard");
        old.addProperty("user_name", "Sam Rivera");
        long noteId = server.store("notes", old).get("id").getAsLong();
        JobDetailActivity detail = openJob("Clean gutters");
        RecyclerView notes = detail.findViewById(R.id.recyclerViewNotes);
        idleUntil(() -> notes.getChildCount() == 1);

        // Saving text made only of spaces keeps the dialog showing and adds nothing, so the list
        // still has one note.
        assertTrue(addNote(detail, "   ").isShowing());
        assertEquals(1, notes.getAdapter().getItemCount());

        // The first long click is declined and the note stays. The second is confirmed, which
        // flags the row DELETED; sync then sends DELETE for that note, and the server no longer
        // has it.
        notes.getChildAt(0).performLongClick();
        assertEquals(detail.getString(R.string.delete_the_note), shadowOf(latestDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, notes.getAdapter().getItemCount());
        notes.getChildAt(0).performLongClick();
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> notes.getAdapter().getItemCount() == 0);
        assertEquals(String.valueOf(Dirty.DELETED.ordinal()), sql("SELECT dirty FROM notes WHERE id = ?", noteId));
        assertEquals(2, sync());
        assertEquals("DELETE", server.lastRequest("/api/v1/notes/" + noteId + ".json").get("method").getAsString());
        assertNull(server.get("notes", noteId));
    }

    @Test
    public void aCameraPhotoBecomesAnAttachment() throws IOException {
        long id = newJob("Photo walk", 1);
        JobDetailActivity detail = openJob("Photo walk");
        Intent camera = choose(detail, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result comes with no data intent, so the photo is read from the EXTRA_OUTPUT
        // location. The test writes JPEG bytes into the external images directory under that URI's
        // last path segment before passing back RESULT_OK.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(app().getExternalFilesDir("images"), output.getLastPathSegment()))) {
            out.write(jpeg());
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil(() -> attachments(detail).getItemCount() == 1);
        assertEquals(output.getLastPathSegment(), sql("SELECT attachmentFileName FROM notes WHERE activityId = ?", id));
        assertEquals("image/jpeg", sql("SELECT attachmentContentType FROM notes WHERE activityId = ?", id));
    }

    @Test
    public void galleryAndFilesAreCopiedWithinTheLimitsAndErrorsAreShown() throws IOException {
        long id = newJob("Survey", 1);
        JobDetailActivity detail = openJob("Survey");
        Intent camera = choose(detail, 1);
        // A cancelled camera result adds nothing. The single attachment counted later comes from
        // the gallery pick alone.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_CANCELED, null);

        Intent gallery = choose(detail, 2);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        File photo = new File(app().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        }
        // a provider's stream is a FileInputStream, as BitmapUtils.saveJpg expects
        shadowOf(detail.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        idleUntil(() -> attachments(detail).getItemCount() == 1);

        // The file item first asks for READ_EXTERNAL_STORAGE. Only after the grant is passed back
        // by hand is the GET_CONTENT picker started.
        choose(detail, 0);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent file = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, file.getAction());
        File exe = new File(app().getCacheDir(), "setup.exe");
        // An empty file with this extension is enough to trigger the not-allowed format toast.
        new FileOutputStream(exe).close();
        shadowOf(detail).receiveResult(file, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(exe)));
        idleUntil(() -> detail.getString(R.string.message_attachment_file_format_not_allowed).equals(ShadowToast.getTextOfLatestToast()));

        File pdf = new File(app().getCacheDir(), "plan.pdf");
        try (RandomAccessFile big = new RandomAccessFile(pdf, "rw")) {
            // 20 * 1024 * 1024 + 1 = 20,971,521 bytes, one byte over 20 MiB. The file is refused
            // with the size toast and is not copied into the docs directory.
            big.setLength(20 * 1024 * 1024 + 1);
        }
        shadowOf(detail).receiveResult(choose(detail, 0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        idleUntil(() -> detail.getString(R.string.file_size_not_exceed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(app().getExternalFilesDir("docs"), "plan.pdf").exists());
        // After the rejected picks, only the gallery photo remains: one attachment and one notes
        // row for the job.
        assertEquals(1, attachments(detail).getItemCount());
        assertEquals("1", sql("SELECT count(*) FROM notes WHERE activityId = ?", id));
    }

    @Test
    public void anExpiredLinkIsReloadedFromTheStandIn() {
        long id = newJob("Irrigation check", 1);
        JsonObject note = new JsonObject();
        note.addProperty("activities_id", id);
        note.addProperty("note_text", "valve.pdf");
        note.addProperty("attachment_file_name", "valve.pdf");
        note.addProperty("attachment_link", "http://127.0.0.1:1/expired/valve.pdf");
        long noteId = server.store("notes", note).get("id").getAsLong();
        JobDetailActivity detail = openJob("Irrigation check");
        RecyclerView list = detail.findViewById(R.id.recyclerViewAttachments);
        idleUntil(() -> list.getChildCount() == 1);
        // The server copy gets a new file name and link and an updated_at one minute after now, so
        // it is newer than the row already stored on the device.
        JsonObject fresh = new JsonObject();
        fresh.addProperty("id", noteId);
        fresh.addProperty("attachment_file_name", "valve-2024.pdf");
        fresh.addProperty("attachment_link", "http://127.0.0.1:1/fresh/valve.pdf");
        fresh.addProperty("updated_at", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).plusMinutes(1).withNano(0).toString());
        server.store("notes", fresh);

        // Posting the event for this note makes the screen fetch it again. The test waits until
        // both the shown file name and the stored link match the server's new values.
        Injection.provideEventBus().post(new ReloadAttachmentEvent(noteId, 0));
        idleUntil(() -> "valve-2024.pdf".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.fileName)).getText()));
        idleUntil(() -> "http://127.0.0.1:1/fresh/valve.pdf".equals(sql("SELECT attachmentLink FROM notes WHERE id = ?", noteId)));
    }
}
