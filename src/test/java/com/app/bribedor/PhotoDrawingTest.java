/*
 * Robolectric tests of the drawing tool that is opened from a property's photo gallery: drawing
 * and saving, the colour palette, zoom mode, sharing through the FileProvider, the prompt shown
 * when leaving with a drawing, and a drawer with no source. They reuse PropertiesTest's helpers to
 * open property 11's detail, answer the camera and read stored photos. drawOnNewPhoto sets up the
 * common state, stroke draws one touch gesture on the GraphicView, and freshTemporaryFile waits so
 * that the next temporary JPEG the app writes can be told apart from older files. The order
 * matters: the gallery's pager must have its adapter before the draw menu item is clicked, and the
 * drawer fragment must be shown before any stroke.
 */
package com.app.bribedor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.beforeafter.ColorPaletteFragment;
import com.app.bribedor.presentation.bitmapdrawer.BitmapDrawerFragment;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.app.bribedor.presentation.property.PropertyPhotoGalleryFragment;
import com.app.bribedor.views.GraphicView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.app.bribedor.PropertiesTest.answerCamera;
import static com.app.bribedor.PropertiesTest.detail;
import static com.app.bribedor.PropertiesTest.photos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoDrawingTest extends AppTestCase {

    /**
     * Fragment now in the detail's frameLayout, or null when none is attached.
     */
    static Fragment shown(PropertyDetailActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Draws one stroke: down at (5,5), a move to (40,30) and up at that point, with event times 0,
     * 10 and 20 ms. The view is looked up in the shown fragment each time, so a drawer fragment
     * must be showing.
     */
    static GraphicView stroke(PropertyDetailActivity detail) {
        GraphicView view = shown(detail).getView().findViewById(R.id.graphicView);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 30, 0));
        return view;
    }

    /** Waits until the app's next temporary JPEG name is a new file (names have one-second steps). */
    static void freshTemporaryFile() {
        // Runs the looper until the name that createTemporaryJpgFile would give does not exist
        // yet. Called right before a save or share, so the file that action writes is new.
        idleUntil(() -> !LocalFileStorage.createTemporaryJpgFile(app()).exists());
    }

    /** Property 11's detail with one camera photo, its gallery open and the drawing tool on that photo. */
    static PropertyDetailActivity drawOnNewPhoto() throws Exception {
        startMain();
        // The detail waits until its customer name is loaded before the add-photo button is
        // clicked.
        PropertyDetailActivity detail = detail(11);
        detail.findViewById(R.id.btnAddPhoto).performClick();
        // The add-photo choice is answered with the camera, which returns a real JPEG file.
        answerCamera(detail);
        // The photo is stored asynchronously, so the test waits for the property to have exactly
        // one.
        idleUntil(() -> photos(11).size() == 1);
        detail.findViewById(R.id.btnSeeAllPhotos).performClick();
        // Waits for both the gallery fragment and its pager adapter, so the draw action has a
        // photo to open.
        idleUntil(() -> shown(detail) instanceof PropertyPhotoGalleryFragment
                && ((androidx.viewpager.widget.ViewPager) shown(detail).getView().findViewById(R.id.viewPager)).getAdapter() != null);
        // The draw menu item replaces the gallery with BitmapDrawerFragment.
        shadowOf(detail).clickMenuItem(R.id.draw);
        idleUntil(() -> shown(detail) instanceof BitmapDrawerFragment);
        return detail;
    }

    @Test
    public void drawOnAGalleryWithoutPhotosKeepsTheGallery() {
        startMain();
        PropertyDetailActivity detail = detail(11);
        detail.findViewById(R.id.btnSeeAllPhotos).performClick();
        idleUntil(() -> shown(detail) instanceof PropertyPhotoGalleryFragment
                && ((androidx.viewpager.widget.ViewPager) shown(detail).getView().findViewById(R.id.viewPager)).getAdapter() != null);
        shadowOf(detail).clickMenuItem(R.id.draw);
        // A condition that is already true serves only to run the work queued by the click.
        idleUntil(() -> true);
        // With no photo to draw on, the draw item leaves the gallery in place.
        assertTrue(shown(detail) instanceof PropertyPhotoGalleryFragment);
    }

    @Test
    public void drawingOnAGalleryPhotoIsSavedToAppStorage() throws Exception {
        PropertyDetailActivity detail = drawOnNewPhoto();
        File images = detail.getExternalFilesDir("images");
        // Names already in the images directory are recorded, so the saved drawing can be found as
        // the only new name.
        Set<String> before = new HashSet<>(Arrays.asList(images.list()));
        stroke(detail);
        freshTemporaryFile();
        shadowOf(detail).clickMenuItem(R.id.bitmap_drawer_action_save);
        // Saving returns to the gallery.
        idleUntil(() -> shown(detail) instanceof PropertyPhotoGalleryFragment);
        File[] saved = images.listFiles(file -> !before.contains(file.getName()));
        // Exactly one new, non-empty file means the save wrote the drawing once.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void drawingToolModesShareAndLeaving() throws Exception {
        PropertyDetailActivity detail = drawOnNewPhoto();
        GraphicView view = stroke(detail);

        // colour palette opens and closes on a pick; zoom mode pans instead of drawing
        detail.findViewById(R.id.btnChooseColor).performClick();
        idleUntil(() -> true);
        Fragment palette = detail.getSupportFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG);
        ((android.view.ViewGroup) palette.getView()).getChildAt(8).performClick();
        idleUntil(() -> true);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG));
        // In zoom mode, clearing the page and then stroking pans instead of drawing, so hasDrawing
        // stays false.
        detail.findViewById(R.id.btnBrushOrZoom).performClick();
        detail.findViewById(R.id.btnClearPage).performClick();
        stroke(detail);
        assertFalse(view.isHasDrawing());
        // Back in brush mode, the stroke draws again, so the share and the leave prompt below have
        // a drawing.
        detail.findViewById(R.id.btnBrushOrZoom).performClick();
        stroke(detail);

        // share sends the drawing through the FileProvider
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "share.target";
        target.activityInfo.name = "Share";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/jpeg"), target);
        freshTemporaryFile();
        shadowOf(detail).clickMenuItem(R.id.bitmap_drawer_action_share);
        // Waits until a chooser intent is queued. An intent that is not the chooser is taken off
        // the queue by getNextStartedActivity in the second operand, so the wait moves past it.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null
                && (Intent.ACTION_CHOOSER.equals(shadowOf(detail).peekNextStartedActivity().getAction())
                || shadowOf(detail).getNextStartedActivity() == null));
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the content
        // Uri in EXTRA_STREAM.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app().getPackageName() + ".fileprovider", stream.getAuthority());
        try (InputStream in = detail.getContentResolver().openInputStream(stream)) {
            // Reading one byte through the content resolver shows that the shared Uri serves the
            // drawing file.
            assertTrue(in.read() != -1);
        }

        // leaving with a drawing asks first; after clearing it leaves
        detail.onBackPressed();
        assertEquals(detail.getString(R.string.dialog_message_save_drawing),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing the prompt keeps the drawing tool on screen.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertTrue(shown(detail) instanceof BitmapDrawerFragment);
        // After the page is cleared there is nothing to save, so back returns to the gallery
        // without a prompt.
        detail.findViewById(R.id.btnClearPage).performClick();
        detail.onBackPressed();
        idleUntil(() -> shown(detail) instanceof PropertyPhotoGalleryFragment);

        // a drawing tool without a source says so
        detail.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, BitmapDrawerFragment.newInstance("")).commitNow();
        // The drawer shows this toast but still creates its view.
        assertEquals("Invalid URL to load bitmap from a source", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(detail).getView());
    }
}
