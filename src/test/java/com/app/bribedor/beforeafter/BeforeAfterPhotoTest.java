/*
 * Exercises the before/after photo pairs of job 21 under Robolectric: creating a pair from the job
 * detail screen with a gallery photo, drawing over a camera photo, keeping a camera result across
 * activity recreation, and reloading an expired image link before editing an existing pair.
 * Screens started for result are built from the intents their parent recorded, and results are
 * handed back by hand. Saved pairs are read from the local repository by job id, and uploads are
 * checked in the requests the shared server logged after sync. The server's pair collection is
 * emptied before each test.
 */
package com.app.bribedor.beforeafter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.framework.beforeafter.BeforeAfterInjection;
import com.app.bribedor.framework.beforeafter.persistence.BeforeAfterPhotosByJobIdSqlSpecification;
import com.app.bribedor.presentation.beforeafter.BeforeAfterPhotoActivity;
import com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Base64;

import static com.app.bribedor.ScreenText.find;
import static com.app.bribedor.ScreenText.jpeg;
import static com.app.bribedor.ScreenText.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Before/after photos of a job. */
public class BeforeAfterPhotoTest extends AppTestCase {

    /**
     * Job 21 is the seed's "Mow lawn", which openMowLawn opens and whose id is posted as
     * activity_id.
     */
    private static final long JOB = 21;

    /** The stand-in lives as long as the class: each test starts with no pairs there. */
    @Before
    public void noPairsOnTheStandIn() {
        // Each pair is deleted by its id.
        server.list("before_after_photos").forEach(pair -> server.delete("before_after_photos", pair.get("id").getAsLong()));
    }

    @Test
    public void newPairFromJobDetailIsSavedListedAndPosted() throws Exception {
        JobDetailActivity job = openMowLawn(startMain());
        job.findViewById(R.id.btnAddBeforeAfter).performClick();
        IntentForResult started = shadowOf(job).getNextStartedActivityForResult();
        BeforeAfterPhotoActivity screen = Robolectric.buildActivity(BeforeAfterPhotoActivity.class, started.intent).setup().get();

        screen.findViewById(R.id.imageViewBefore).performClick();
        // Item 1 of the source dialog is answered as a gallery pick, with the file's Uri as the
        // result data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // jpeg writes an image to the given file and returns it.
        File picked = jpeg(new File(screen.getCacheDir(), "lawn.jpg"));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView before = screen.findViewById(R.id.imageViewBefore);
        idleUntil(() -> before.getDrawable() != null);

        screen.findViewById(R.id.btnBeforeDescription).performClick();
        // Waits until the latest dialog is the description input.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editText) != null);
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("Overgrown");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> find(screen.findViewById(R.id.tvBeforeDescription), "Overgrown") != null);
        ((EditText) screen.findViewById(R.id.etName)).setText("Front yard");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new pair is kept locally as ADDED until sync posts it.
        assertEquals(Dirty.ADDED, localPair("Front yard").getDirty());

        // Hands the result back to the job detail screen with the intent it started, so it reloads
        // its pairs.
        shadowOf(job).receiveResult(started.intent, Activity.RESULT_OK, null);
        idleUntil(() -> find(job.findViewById(R.id.recyclerViewBeforeAfter), "Front yard") != null);

        // The test expects sync to report 2; the posted body holds the description, the name and
        // the job id as a string.
        assertEquals(2, sync());
        JsonObject body = server.lastRequest("/api/v1/before_after_photos.json").getAsJsonObject("body");
        assertEquals("Overgrown", body.get("before_photo_desc").getAsString());
        assertEquals("Front yard", body.get("name").getAsString());
        assertEquals(String.valueOf(JOB), body.get("activity_id").getAsString());
        // The server row gains an image link from the upload, and the local pair becomes SYNCED.
        assertTrue(server.list("before_after_photos").get(0).has("before_image_link"));
        assertEquals(Dirty.SYNCED, localPair("Front yard").getDirty());
    }

    /** Drawing needs a photo; a camera photo drawn on is replaced by the drawing; the flag unset. */
    @Test
    public void drawingNeedsAPhotoAndTheDrawingReplacesIt() throws Exception {
        signIn();
        BeforeAfterPhotoActivity screen = Robolectric.buildActivity(BeforeAfterPhotoActivity.class,
                BeforeAfterPhotoActivity.buildIntent(app(), 0, JOB, 11, 1)).setup().get();
        // With no after photo yet, drawing shows the invalid-URL toast.
        screen.findViewById(R.id.btnDrawAfter).performClick();
        idleUntil(() -> "Invalid URL to load bitmap from a source".equals(ShadowToast.getTextOfLatestToast()));
        screen.onBackPressed();

        screen.findViewById(R.id.imageAfter).performClick();
        // Item 0 is the camera: the started intent names its output file, which the test writes
        // under the app's external "images" directory before returning a result with no data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(screen.getExternalFilesDir("images"), output.getLastPathSegment()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView after = screen.findViewById(R.id.imageAfter);
        idleUntil(() -> after.getDrawable() != null);
        // The after link at this point is the photographed file, read from the screen's view
        // model.
        BeforeAfterPhoto shown = new ViewModelProvider(screen).get(BeforeAfterPhotoViewModel.class)
                .getBeforeAfterLiveData().getValue();
        String photographed = shown.getAfterPhotoLink();

        screen.findViewById(R.id.btnDrawAfter).performClick();
        idleUntil(() -> screen.findViewById(R.id.graphicView) != null);
        View canvas = screen.findViewById(R.id.graphicView);
        long now = SystemClock.uptimeMillis();
        // A press at (10, 10) and a release at (40, 40) put a stroke on the canvas.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 40, 0));
        // temporary JPEGs are named by the second: the drawing must not reuse the photo's name
        Thread.sleep(1000);
        // Accepting closes the canvas and replaces the after photo with the drawing.
        shadowOf(screen).clickMenuItem(R.id.action_accept);
        idleUntil(() -> screen.findViewById(R.id.graphicView) == null);
        // The box starts checked, so one click clears the public flag.
        screen.findViewById(R.id.chbIsPublic).performClick();
        shadowOf(screen).clickMenuItem(R.id.action_save);
        idleUntil(screen::isFinishing);

        BeforeAfterPhoto saved = BeforeAfterInjection.provideBeforeAfterPhotoRepository(app())
                .queryLocal(new BeforeAfterPhotosByJobIdSqlSpecification(JOB)).blockingFirst().get(0);
        // The saved link is the drawing's file, not the photo's, its name matches the stored file
        // name, and its content type is JPEG.
        assertNotEquals(photographed, saved.getAfterPhotoLink());
        assertEquals(new File(saved.getAfterPhotoLink()).getName(), saved.getAfterPhotoFileName());
        assertTrue(new File(saved.getAfterPhotoLink()).exists());
        assertEquals("image/jpeg", saved.getAfterPhotoContentType());
        assertFalse(saved.isPublic());
    }

    @Test
    public void aCameraPhotoTakenWhileTheScreenIsRecreatedIsKept() throws Exception {
        signIn();
        ActivityController<BeforeAfterPhotoActivity> controller = Robolectric.buildActivity(BeforeAfterPhotoActivity.class,
                BeforeAfterPhotoActivity.buildIntent(app(), 0, JOB, 11, 1)).setup();
        controller.get().findViewById(R.id.imageViewBefore).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is written where the camera would put it, before the screen is recreated.
        jpeg(new File(controller.get().getExternalFilesDir("images"), output.getLastPathSegment()));
        BeforeAfterPhotoActivity screen = controller.recreate().get();
        // The result reaches the recreated instance with no data, so that instance has to still
        // know the output file to show it.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView before = screen.findViewById(R.id.imageViewBefore);
        idleUntil(() -> before.getDrawable() != null);
    }

    /** A pair from the stand-in: its expired (403) link is fetched again; an edit goes up as PUT. */
    @Test
    public void expiredLinkIsReloadedAndAnEditedPairIsPut() throws Exception {
        // Port 0 takes any free port; every request gets 403 with no body, as an expired link
        // would.
        HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        expired.createContext("/", exchange -> {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        expired.start();
        JsonObject pair = new JsonObject();
        pair.addProperty("activity_id", JOB);
        pair.addProperty("property_id", 11);
        pair.addProperty("customer_id", 1);
        pair.addProperty("name", "Back yard");
        pair.addProperty("is_public", true);
        pair.addProperty("before_image_file_name", "old.jpg");
        pair.addProperty("before_image_link", "http://127.0.0.1:" + expired.getAddress().getPort() + "/old.jpg");
        // The pair is stored on the server with its link pointing at the 403 server.
        long id = server.store("before_after_photos", pair).get("id").getAsLong();
        MainActivity main = startMain();
        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("base64_before_photo_string", Base64.getEncoder().encodeToString(jpeg()));
        // Uploading a photo to the same pair gives it a fresh link.
        String fresh = server.store("before_after_photos", upload).get("before_image_link").getAsString();

        JobDetailActivity job = openMowLawn(main);
        // Opening the job detail fetches the pair again after the 403 and loads its fresh link
        // once.
        idleUntil(() -> server.requests(Uri.parse(fresh).getPath()).size() == 1);
        assertEquals(1, server.requests("/api/v1/before_after_photos/" + id + ".json").size());
        // Stopped once the reload is seen, so later steps do not reach the old link.
        expired.stop(0);

        tap(job.findViewById(R.id.recyclerViewBeforeAfter), "Back yard");
        IntentForResult started = shadowOf(job).getNextStartedActivityForResult();
        BeforeAfterPhotoActivity screen = Robolectric.buildActivity(BeforeAfterPhotoActivity.class, started.intent).setup().get();
        EditText name = screen.findViewById(R.id.etName);
        // The name fills in after the pair loads, so editing waits for it.
        idleUntil(() -> name.getText().toString().equals("Back yard"));
        name.setText("Back yard, mowed");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        idleUntil(screen::isFinishing);
        // The screen's own result code is handed back to the job detail.
        shadowOf(job).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        idleUntil(() -> find(job.findViewById(R.id.recyclerViewBeforeAfter), "Back yard, mowed") != null);

        assertEquals(2, sync());
        // An edited pair goes up as a PUT to its own id path, and the server row takes the new
        // name.
        JsonObject put = server.lastRequest("/api/v1/before_after_photos/" + id + ".json");
        assertEquals("PUT", put.get("method").getAsString());
        assertEquals("Back yard, mowed", put.getAsJsonObject("body").get("name").getAsString());
        assertEquals("Back yard, mowed", server.get("before_after_photos", id).get("name").getAsString());
    }

    /** Taps the seed's job "Mow lawn" on the jobs screen and opens its detail. */
    private static JobDetailActivity openMowLawn(MainActivity main) {
        // Waits until the jobs list shows the job before tapping it.
        idleUntil(() -> find(main.getWindow().getDecorView(), "Mow lawn") != null);
        tap(main.getWindow().getDecorView(), "Mow lawn");
        JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // its buttons act once the job is read
        idleUntil(() -> find(job.getWindow().getDecorView(), "1200 Barton Springs Rd") != null);
        return job;
    }

    private static BeforeAfterPhoto localPair(String name) {
        // Returns the first local pair of job 21 with that name; get() throws
        // NoSuchElementException when there is none.
        return BeforeAfterInjection.provideBeforeAfterPhotoRepository(app())
                .queryLocal(new BeforeAfterPhotosByJobIdSqlSpecification(JOB)).blockingFirst().stream()
                .filter(pair -> name.equals(pair.getName())).findFirst().get();
    }
}
