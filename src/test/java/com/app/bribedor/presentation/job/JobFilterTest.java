/*
 * Checks that the jobs filter sheet narrows the list by status, type, employee and crew, and that
 * a reopened sheet shows the status choice saved in AppPreferences. openFilter and apply tap and
 * then idle the main looper, so each step's result is already on screen when the test reads it.
 */
package com.app.bribedor.presentation.job;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The filter sheet narrows the list and keeps its choice in the preferences. */
public class JobFilterTest extends JobsTestCase {

    /**
     * Taps the toolbar filter action. The sheet is the newest dialog, so a second call returns the
     * freshly opened sheet.
     */
    private static Dialog openFilter(MainActivity activity) {
        tap(activity.findViewById(R.id.action_jobs_filter));
        return ShadowDialog.getLatestDialog();
    }

    private static void apply(Dialog sheet) {
        tap(sheet.findViewById(R.id.btnApply));
    }

    @Test
    public void showOnlyCompletedJobs() throws Exception {
        // Adds a completed 9:00 job at property 11 next to the seed jobs.
        storeJob("Edge trim", "Completed", 9, 11);
        MainActivity activity = startMain();
        Dialog sheet = openFilter(activity);
        tap(sheet.findViewById(R.id.chbCompleted));
        apply(sheet);
        // Only the Completed group remains: its header row followed by the one completed job.
        assertRows(activity, "Completed", "Edge trim 9:00 AM Ann Lee 1200 Barton Springs Rd");
        assertTrue(new AppPreferences(app()).isJobCompletedStatusEnabled());

        // Reopening reads the saved choice, so the checkboxes match what was applied before.
        sheet = openFilter(activity);
        assertTrue(((CheckBox) sheet.findViewById(R.id.chbCompleted)).isChecked());
        assertFalse(((CheckBox) sheet.findViewById(R.id.chbActive)).isChecked());
    }

    @Test
    public void typeEmployeeAndCrewNarrowTheList() throws Exception {
        // The job is stored a second time with crew_name "Crew B" added.
        JsonObject hedge = storeJob("Hedge trim", "Active", 12, 12);
        hedge.addProperty("crew_name", "Crew B");
        server.store("activities", hedge);
        MainActivity activity = startMain();
        Dialog sheet = openFilter(activity);
        // Checking visit alone leaves only the seeded estimate.
        tap(sheet.findViewById(R.id.chbVisit));
        apply(sheet);
        assertRows(activity, ESTIMATE);

        sheet = openFilter(activity);
        // The second tap unchecks visit again, so only the employee and crew text narrow the list.
        tap(sheet.findViewById(R.id.chbVisit));
        ((EditText) sheet.findViewById(R.id.editEmployee)).setText("rivera");
        ((EditText) sheet.findViewById(R.id.editCrew)).setText(" crew b ");
        apply(sheet);
        assertRows(activity, "Hedge trim 12:00 PM Ann Lee 3000 Guadalupe St");
    }
}
