/*
 * Checks bulk rescheduling. A long press starts a selection, taps add rows, and a period picked
 * from a list moves the selected jobs. Each test then checks the moved rows, the jobBackup copy,
 * and the server's start dates after a sync. A refused server update restores the job, and a
 * recurring job is not moved onto the day of another job with the same parent. day(n) formats a
 * date as yyyy-MM-dd so it can be compared with stored and sent start dates.
 */
package com.app.bribedor.presentation.job;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Long press, select more jobs, pick a period; the jobs move, keep a backup and sync their new dates. */
public class RescheduleTest extends JobsTestCase {

    private static String day(int days) {
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now().plusDays(days));
    }

    /** Selects the jobs by a long press on the first and taps on the others, then picks a period of the list. */
    private static void reschedule(MainActivity activity, int period, String... names) {
        // The long press selects the first job. Later taps add to the selection instead of opening
        // the detail screen.
        row(activity, names[0]).findViewById(R.id.layoutRoot).performLongClick();
        for (int i = 1; i < names.length; i++) {
            tap(row(activity, names[i]).findViewById(R.id.layoutRoot));
        }
        // The Reschedule control is found by its visible text anywhere in the window.
        tap(withText(activity.getWindow().getDecorView(), activity.getString(R.string.reschedule)));
        // Periods are picked by list position. Position 0 moves the jobs to the next day.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(period);
        idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void moveTwoJobsToTomorrow() throws Exception {
        MainActivity activity = startMain();
        // Both jobs leave today, and only the estimate remains.
        reschedule(activity, 0, "Mow lawn", "Mulch beds");
        assertRows(activity, ESTIMATE);
        // Before the move, the backup holds job 21's old start date, which is today.
        assertTrue(query("SELECT startDate FROM jobBackup WHERE jobId = 21").startsWith(day(0)));
        tap(activity.findViewById(R.id.nextDate));
        assertRows(activity, MOW, MULCH);

        assertEquals(2, sync());
        // The day changes and the hour is kept, so 8:00 and 10:00 become tomorrow at the same
        // times in UTC.
        assertEquals(day(1) + "T08:00:00+00:00", server.get("activities", 21).get("start_date").getAsString());
        assertEquals(day(1) + "T10:00:00+00:00", server.get("activities", 22).get("start_date").getAsString());
    }

    @Test
    public void aRefusedMoveIsUndoneAndARecurringJobKeepsOffItsSiblingsDay() throws Exception {
        // Leaf pickup runs yesterday at 16:00.
        long leaves = storeJob("Leaf pickup", "Active", -24 + 16, 11).get("id").getAsLong();
        // Two Weekly mow jobs, yesterday at 12:00 and six days ahead at 12:00, both with parent 5.
        for (int hour : new int[]{-24 + 12, 6 * 24 + 12}) {
            JsonObject weekly = storeJob("Weekly mow", "Active", hour, 11);
            weekly.addProperty("parent_id", 5);
            server.store("activities", weekly);
        }
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.prevDate));
        String leafPickup = "Leaf pickup 4:00 PM Ann Lee 1200 Barton Springs Rd";
        idleUntil(() -> rows(activity).contains(leafPickup));
        reschedule(activity, 0, "Leaf pickup");
        idleUntil(() -> !rows(activity).contains(leafPickup));
        // the server refuses the new date: it no longer has the job and has not told the phone yet
        server.delete("activities", leaves);
        // Removes the delete history entries for the job, so the sync does not learn that it was
        // deleted.
        for (JsonObject entry : server.list("delete_histories")) {
            if (entry.get("object_id").getAsLong() == leaves) {
                server.delete("delete_histories", entry.get("id").getAsLong());
            }
        }
        assertEquals(2, sync());
        // The refused update puts Leaf pickup back on yesterday and deletes its backup row.
        idleUntil(() -> rows(activity).contains(leafPickup));
        assertNull(query("SELECT startDate FROM jobBackup WHERE jobId = " + leaves));

        // Period 6 would move the mow onto a day already held by its sibling, so the move is
        // refused with a dialog.
        reschedule(activity, 6, "Weekly mow");
        String refused = activity.getString(R.string.message_cant_reschedule_recurring_jobs);
        idleUntil(() -> refused.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // ORDER BY startDate makes the first row the earliest, which is still yesterday.
        assertTrue(query("SELECT startDate FROM jobs WHERE name = 'Weekly mow' AND parentId = 5 ORDER BY startDate").startsWith(day(-1)));
    }

    /** On a device an error without a handler ends the app; the list shows it as its other calls do. */
    @Test
    public void aStorageErrorShowsAWarning() {
        MainActivity activity = startMain();
        // Dropping the backup table makes the reschedule's write fail with an SQLite error.
        app().getDatabase().execSQL("DROP TABLE jobBackup");
        reschedule(activity, 0, "Mow lawn");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog message includes SQLite's own error text.
        assertTrue(message.getText().toString().contains("no such table: jobBackup"));
    }
}
