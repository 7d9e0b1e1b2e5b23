/*
 * Checks swipes on job rows. A right swipe toggles a job between active and completed, and a
 * refused change removes the job with a warning. A left swipe starts a geo intent for the job's
 * address. swipe in JobsTestCase drags a share of the row's width; 0.8 right and -0.45 left are
 * the distances used here.
 */
package com.app.bribedor.presentation.job;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A right swipe changes a job's status and sends it; a left swipe opens its place in a maps app. */
public class JobSwipeTest extends JobsTestCase {

    /**
     * The server path for status changes of seed job 21.
     */
    private static final String STATUS_21 = "/api/v1/activities/21/change_activity_status.json";

    /** Waits for the count-th status change sent for job 21 and gives its new status. */
    private static String sentStatus(int count) {
        // Waits until that many requests have arrived, then reads the newest body's status_to.
        idleUntil(() -> server.requests(STATUS_21).size() == count);
        return server.lastRequest(STATUS_21).getAsJsonObject("body").get("status_to").getAsString();
    }

    /**
     * Returns the last count rows. Math.max keeps subList from going below 0 when there are fewer
     * rows.
     */
    private static List<String> lastRows(MainActivity activity, int count) {
        List<String> rows = rows(activity);
        return rows.subList(Math.max(0, rows.size() - count), rows.size());
    }

    /** A maps app that opens geo: addresses. */
    private static void installMaps(MainActivity activity) {
        // Registers an activity that handles VIEW with the default category on geo: data. Without
        // it, the left swipe has no app to start.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Maps");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    @Test
    public void swipeRightCompletesTheJob() throws Exception {
        MainActivity activity = startMain();
        // Takes the count before swiping, so sentStatus waits for exactly this swipe's request.
        int sent = server.requests(STATUS_21).size();
        swipe(activity, row(activity, "Mow lawn"), 0.8f);
        assertEquals("Completed", sentStatus(sent + 1));
        // The completed job moves to the end of the list under a Completed header.
        idleUntil(() -> lastRows(activity, 2).equals(List.of("Completed", MOW)));
        // The new status is saved both in the local jobs table and on the server.
        assertEquals("Completed", query("SELECT status FROM jobs WHERE id = 21"));
        assertEquals("Completed", server.get("activities", 21).get("status").getAsString());
    }

    @Test
    public void swipeReopensACompletedJobAndARefusedChangeRemovesIt() throws Exception {
        long edgeTrim = storeJob("Edge trim", "Completed", 9, 11).get("id").getAsLong();
        MainActivity activity = startMain();
        // Swiping right on a completed job reopens it, sending status_to Active.
        swipe(activity, row(activity, "Edge trim"), 0.8f);
        String path = "/api/v1/activities/" + edgeTrim + "/change_activity_status.json";
        idleUntil(() -> server.lastRequest(path) != null);
        assertEquals("Active", server.lastRequest(path).getAsJsonObject("body").get("status_to").getAsString());
        // back among the active jobs, before Mulch beds at 10:00
        String row = "Edge trim 9:00 AM Ann Lee 1200 Barton Springs Rd";
        idleUntil(() -> rows(activity).indexOf(row) == rows(activity).indexOf(MULCH) - 1);

        // With job 23 deleted on the server, its status change is refused.
        server.delete("activities", 23);
        swipe(activity, row(activity, "Estimate"), 0.8f);
        // A refused change deletes the job locally and shows the 422 message.
        idleUntil(() -> query("SELECT id FROM jobs WHERE id = 23") == null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_message_job_update_422_error), shadowOf(dialog).getMessage().toString());
        idleUntil(() -> !rows(activity).contains(ESTIMATE));
    }

    @Test
    public void swipeLeftOpensTheAddressInAMapsApp() {
        MainActivity activity = startMain();
        installMaps(activity);
        swipe(activity, row(activity, "Mow lawn"), -0.45f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The URI holds the property's coordinates plus a percent-encoded query of street, city,
        // state and zip.
        assertEquals("geo:30.2638,-97.7607?q=1200%20Barton%20Springs%20Rd%2C%20Austin%2C%20TX%2C%2078704",
                intent.getData().toString());
        // A left swipe leaves the row in the list.
        assertTrue(rows(activity).contains(MOW));
    }

    @Test
    public void aJobWithoutPropertyOpensNothing() {
        // Property id 0 means the job has no property, so there is no address to open.
        storeJob("Yard sign", "Active", 9, 0);
        MainActivity activity = startMain();
        installMaps(activity);
        swipe(activity, row(activity, "Yard sign"), -0.45f);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
