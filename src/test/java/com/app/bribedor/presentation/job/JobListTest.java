/*
 * Checks the day-by-day jobs list: the seeded day's rows and the detail intent, stepping to an
 * empty day, a pull-down reload, grouping by status, and the 14-day limit going back. Both the
 * arrow taps and the date picker are used. day(n) formats the expected header as "MMMM d" in US
 * English, n days from now.
 */
package com.app.bribedor.presentation.job;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.presentation.main.MainActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The day's jobs on the list, browsed by day, refreshed by pulling down. */
public class JobListTest extends JobsTestCase {

    private static String day(int days) {
        return DateTimeFormat.forPattern("MMMM d").withLocale(Locale.US).print(DateTime.now().plusDays(days));
    }

    @Test
    public void browseTheDaysJobs() throws Exception {
        // The seed gives three jobs today, ordered by start time, and the header reads "Today, "
        // followed by the date.
        MainActivity activity = startMain();
        assertRows(activity, MOW, MULCH, ESTIMATE);
        assertEquals("Today, " + day(0), text(activity, R.id.date));
        tap(row(activity, "Mulch beds").findViewById(R.id.layoutRoot));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the job id, 22 for Mulch beds, under Extras.ID.
        assertEquals(22, detail.getLongExtra(Extras.ID, 0));

        // The next day has no jobs, so no rows are laid out and the empty label is shown.
        tap(activity.findViewById(R.id.nextDate));
        assertRows(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoJobs).getVisibility());
        assertEquals(day(1), text(activity, R.id.date));

        // Hour 24 + 9 is 9:00 tomorrow. It is stored after that day has loaded, so only the
        // pull-down brings it in.
        storeJob("Edge trim", "Active", 24 + 9, 11);
        pullDown(activity.findViewById(R.id.swipeContainer));
        assertRows(activity, "Edge trim 9:00 AM Ann Lee 1200 Barton Springs Rd");
    }

    @Test
    public void groupsByStatusAndKeepsToTheLastFourteenDays() throws Exception {
        // Three jobs for yesterday with different statuses, at 10:00, 7:00 and 9:00.
        storeJob("Hedge trim", "Active", -24 + 10, 11);
        storeJob("Leaf pickup", "Cancelled", -24 + 7, 11);
        storeJob("Edge trim", "Completed", -24 + 9, 11);
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.prevDate));
        // Active jobs come first with no header, then a Completed header with its rows, then a
        // Cancelled header.
        assertRows(activity, "Hedge trim 10:00 AM Ann Lee 1200 Barton Springs Rd", "Completed",
                "Edge trim 9:00 AM Ann Lee 1200 Barton Springs Rd", "Cancelled", "Leaf pickup 7:00 AM Ann Lee 1200 Barton Springs Rd");

        // These thirteen taps plus the earlier one go back 14 days in all.
        for (int day = 2; day <= 14; day++) {
            tap(activity.findViewById(R.id.prevDate));
        }
        assertEquals(day(-14), text(activity, R.id.date));
        // One more step back is refused with a dialog, and the date stays at day -14.
        tap(activity.findViewById(R.id.prevDate));
        assertEquals(activity.getString(R.string.error_message_14_days_ago_for_jobs),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(day(-14), text(activity, R.id.date));

        // A date picked 30 days back is not accepted past the limit, so the header still shows day
        // -14. A date 3 days ahead is taken as picked.
        pickDate(activity, DateTime.now().minusDays(30));
        assertEquals(day(-14), text(activity, R.id.date));
        pickDate(activity, DateTime.now().plusDays(3));
        assertEquals(day(3), text(activity, R.id.date));
    }

    private static void pickDate(MainActivity activity, DateTime date) {
        tap(activity.findViewById(R.id.layoutDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, while Joda's count from 1.
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
