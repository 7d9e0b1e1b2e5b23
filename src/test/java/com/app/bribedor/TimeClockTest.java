/*
 * Drives MainActivity's time clock screen under Robolectric against the shared server and the
 * local repositories, covering the clock display, clocking in and out on jobs or tasks, GPS stamps
 * and timesheets entered by hand. Each test opens the screen, seeds server rows or a local running
 * timesheet, then follows each screen started for result by building it from the intent
 * MainActivity recorded and handing its result back with returnResult. The main field is set by
 * openTimeClock or openTimeClockWhileRunning and has to be set before next, returnResult, list or
 * text are used. After each test, cleanUp empties the server's time sheets and GPS stamps and puts
 * job 21 back to Active, so the next test starts from that state.
 */
package com.app.bribedor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.framework.timeclock.persistence.GetTimesheetsByDateSqlSpecification;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.timeclock.AddTimesheetActivity;
import com.app.bribedor.presentation.timeclock.TimeSheetOptionsActivity;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.user.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The time clock screen reached from the drawer; a tall screen shows whole lists. */
@Config(qualifiers = "h1000dp")
public class TimeClockTest extends AppTestCase {

    /**
     * Assigned by openTimeClock and openTimeClockWhileRunning; every helper that peeks started
     * activities or reads views of the screen goes through it.
     */
    private MainActivity main;

    /** The stand-in outlives each test: its timesheets and stamps go, job 21 is active again. */
    @After
    public void cleanUp() {
        // Undoes the computation-scheduler handler the detector test installs, so later tests get
        // real schedulers again.
        RxJavaPlugins.reset();
        // Each row is deleted by its own id, since the server is emptied one object at a time.
        for (String collection : new String[]{"time_sheets", "geo_locations"}) {
            server.list(collection).forEach(o -> server.delete(collection, o.get("id").getAsLong()));
        }
        // Storing id 21 again writes the job back as Active after tests that complete it or store
        // it as Completed.
        server.store("activities", json("{id:21, status:'Active'}"));
    }

    /**
     * Of the four seeded rows, only the two with employee_id 3 dated today are expected in the
     * list: the employee 4 Lunch and yesterday's Break must be left out.
     */
    @Test
    public void screenShowsCompanyClockAndTodaysTimesheets() {
        server.store("time_sheets", json("{employee_id:3, activity_id:21, date_hour:8, in_time_hour:8, out_time_hour:10, hours:2}"));
        server.store("time_sheets", json("{employee_id:3, task_type:'Lunch', date_hour:12, hours:1.5}"));
        server.store("time_sheets", json("{employee_id:4, task_type:'Lunch', date_hour:12, hours:1}"));
        // The date is built from UTC now minus one day with a literal 12:00 time and a "+00:00"
        // offset, so it falls on the previous calendar day in UTC.
        server.store("time_sheets", json("{employee_id:3, task_type:'Break', hours:1, date:'"
                + DateTime.now(DateTimeZone.UTC).minusDays(1).toString("yyyy-MM-dd'T'12:00:00ZZ") + "'}"));
        openTimeClock();
        // The adapter binds asynchronously, so the assertions wait until both rows exist.
        idleUntil(() -> list().getChildCount() == 2);
        // A job row shows name, address and its in and out range instead of hours, while a task
        // row shows the task and "1.5 hours"; each visible text ends with "|".
        assertEquals("Mow lawn|1200 Barton Springs Rd, Austin|08:00 AM - 10:00 AM|Lunch|1.5 hours|", texts(list()));
        assertEquals("UTC", text(R.id.timezone));
        // The clock text has the 12-hour form hh:mm:ss with AM or PM; its digits are not compared
        // because they move.
        assertTrue(text(R.id.time).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        // No timesheet id is stored in preferences, so the button offers to clock in.
        assertEquals("Clock in", text(R.id.btnClockState));
    }

    @Test
    public void clockShowsCompanyZoneOrDeviceTimeForAnUnknownZone() {
        openTimeClock();
        editUser(user -> user.setCompanyTimezone("Eastern Time (US & Canada)"));
        assertEquals("Eastern Time (US & Canada)", text(R.id.timezone));
        // Only the two-digit hour is compared, so seconds passing between drawing and asserting do
        // not matter; the label keeps the zone's display name while the time follows
        // America/New_York.
        assertEquals(hour(DateTime.now(DateTimeZone.forID("America/New_York"))), text(R.id.time).substring(0, 2));
        editUser(user -> user.setCompanyTimezone("Mars Base"));
        assertEquals("Mars Base", text(R.id.timezone));
        // An unknown zone name is still shown as typed, while the time falls back to the JVM's
        // default zone that DateTime.now() uses.
        assertEquals(hour(DateTime.now()), text(R.id.time).substring(0, 2));
    }

    @Test
    public void clockInOnAJobOfToday() {
        openTimeClock();
        main.findViewById(R.id.btnClockState).performClick();
        // Only the low 16 bits are compared, so any bits the host sets above the request code do
        // not affect the check.
        assertEquals(113, shadowOf(main).peekNextStartedActivityForResult().requestCode & 0xffff);
        TimeSheetOptionsActivity options = next(TimeSheetOptionsActivity.class);
        tapJob(options.findViewById(R.id.recyclerViewJobs), "Mow lawn");
        returnResult(options);
        idleUntil(() -> text(R.id.btnClockState).equals("Clock out"));
        assertEquals("Job: Mow lawn", text(R.id.name));
        // The running timesheet is found through the id kept in preferences; it belongs to job 21,
        // is still ADDED because nothing was synced, and has no out time yet.
        Timesheet running = timesheets().getLocal(app().appPreferences.getCurrentTimesheetId()).blockingGet();
        assertEquals(21, running.getJobId());
        assertEquals(Dirty.ADDED, running.getDirty());
        assertNull(running.getOutTime());
    }

    @Test
    public void taskOptionsAsButtonsOrListAndCancelling() {
        openTimeClock();
        main.findViewById(R.id.btnClockState).performClick();
        TimeSheetOptionsActivity options = next(TimeSheetOptionsActivity.class);
        // With the default task options the screen shows its row of task buttons.
        assertEquals(View.VISIBLE, options.findViewById(R.id.layoutButtonsTaskOptions).getVisibility());
        // The home item cancels the screen, so no timesheet starts and the stored id stays 0.
        shadowOf(options).clickMenuItem(android.R.id.home);
        returnResult(options);
        assertEquals("Clock in", text(R.id.btnClockState));
        assertEquals(0, app().appPreferences.getCurrentTimesheetId());

        // With five configured task options the buttons give way to a list dialog.
        editUser(user -> user.setCompanyTimeSheetTaskOptions("Mowing,Edging,Lunch,Break,Driving"));
        main.findViewById(R.id.btnClockState).performClick();
        options = next(TimeSheetOptionsActivity.class);
        assertEquals(View.GONE, options.findViewById(R.id.layoutButtonsTaskOptions).getVisibility());
        options.findViewById(R.id.layoutDialogTaskOptions).performClick();
        // The dialog holds six rows for the five options; the test expects row 5, past the
        // options, to leave the screen open.
        chooseItem(6, 5);
        assertTrue(!options.isFinishing());
        options.findViewById(R.id.layoutDialogTaskOptions).performClick();
        // Row 1 is the second option, "Edging", which finishes the screen and starts the task.
        chooseItem(6, 1);
        returnResult(options);
        idleUntil(() -> text(R.id.name).equals("Task: Edging"));
    }

    @Test
    public void clockOutSetsHoursAndCompletesTheJobThenSyncs() {
        // The running timesheet began 90 minutes ago, so clocking out should record 90 / 60 = 1.5
        // hours.
        openTimeClockWhileRunning(21);
        main.findViewById(R.id.btnClockState).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mark this job as completed?", shadowOf(dialog).getMessage());
        // Confirming the prompt marks job 21 completed locally with UPDATED, so sync pushes the
        // new status.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> job(21).getStatus() == JobStatus.COMPLETED);
        assertEquals(Dirty.UPDATED, job(21).getDirty());
        Timesheet done = timesheets().getLocal(RUNNING_ID).blockingGet();
        assertEquals(1.5, done.getHours(), 0.01);
        assertEquals("Clock in", text(R.id.btnClockState));
        assertEquals(0, app().appPreferences.getCurrentTimesheetId());
        idleUntil(() -> list().getChildCount() == 1);
        // The finished job row now shows its in and out range as hh:mm AM - hh:mm PM, whose digits
        // depend on the current time.
        assertTrue(texts(list()).matches("Mow lawn\\|1200 Barton Springs Rd, Austin\\|\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M\\|"));

        // The test expects sync to report 2, and the posted body carries the job id and the 1.5
        // hours as strings.
        assertEquals(2, sync());
        JsonObject posted = server.lastRequest("/api/v1/time_sheets.json").getAsJsonObject("body");
        assertEquals("21", posted.get("activity_id").getAsString());
        assertEquals("1.5", posted.get("hours").getAsString());
        assertEquals("Completed", server.get("activities", 21).get("status").getAsString());
    }

    @Test
    public void noCompletionPromptForACompletedJobOrWhenDeclined() {
        // Job 21 is stored as Completed on the server while the clock runs on job 22, which is
        // still active.
        server.store("activities", json("{id:21, status:'Completed'}"));
        openTimeClockWhileRunning(22);
        main.findViewById(R.id.btnClockState).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining the prompt must leave job 22 Active.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(JobStatus.ACTIVE, job(22).getStatus());

        main.findViewById(R.id.btnClockState).performClick();
        TimeSheetOptionsActivity options = next(TimeSheetOptionsActivity.class);
        tapJob(options.findViewById(R.id.recyclerViewJobs), "Mow lawn");
        returnResult(options);
        idleUntil(() -> text(R.id.btnClockState).equals("Clock out"));
        main.findViewById(R.id.btnClockState).performClick();
        idleUntil(() -> text(R.id.btnClockState).equals("Clock in"));
        // The latest dialog is still the one answered earlier; it not showing means clocking out
        // of job 21, now completed, brought no new prompt.
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void gpsStampsOfClockInAndOutGoUpAfterTheirTimesheet() {
        openTimeClock();
        clockInOnATask();
        // Clocking in with no location permission makes MainActivity request fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        grantLocation();
        // Robolectric does not answer the request, so the grant is set on the application and the
        // result is delivered by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> !gps().getLocationUpdateListeners().isEmpty());
        // A fix 10 metres accurate and taken now is recorded at clock in.
        feed(10, 0);
        idleUntil(() -> locationRows() == 1);
        // Clocking out starts detection again and adds the second stamp.
        main.findViewById(R.id.btnClockState).performClick();
        idleUntil(() -> locationRows() == 2);

        assertEquals(2, sync());
        JsonObject sheet = server.list("time_sheets").get(0);
        assertEquals("Driving", sheet.get("task_type").getAsString());
        List<JsonObject> stamps = server.list("geo_locations");
        assertEquals(2, stamps.size());
        // Both stamps carry the id the server gave the timesheet, which needs the timesheet to be
        // posted before them.
        assertEquals(sheet.get("id"), stamps.get(0).get("time_sheet_id"));
        assertEquals(sheet.get("id"), stamps.get(1).get("time_sheet_id"));
    }

    @Test
    public void detectorSkipsInaccurateOrOldFixesGivesUpAfterAMinuteAndKeepsTheFirstGoodOne() {
        // Replacing the computation scheduler lets the test move the detector's timers only
        // through advanceTimeBy.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        // Granting before the screen opens means clock in starts detection without a permission
        // request.
        grantLocation();
        openTimeClock();
        clockInOnATask();
        idleUntil(() -> !gps().getLocationUpdateListeners().isEmpty());
        // A fix 50 metres accurate is skipped: no stamp row appears.
        feed(50, 0);
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        // A 10-metre fix taken 120 seconds ago is skipped as too old.
        feed(10, 120);
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        // Turning the GPS provider off brings up the dialog asking to turn location detection on;
        // its positive button opens the system location settings.
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.message_activate_location_detection), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // 1 + 1 + 59 = 61 seconds have passed since detection began, so the detector has stopped
        // listening without saving a stamp.
        ticks.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertTrue(gps().getLocationUpdateListeners().isEmpty());
        assertEquals(0, locationRows());

        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clocking out starts a new detection with GPS back on.
        main.findViewById(R.id.btnClockState).performClick();
        idleUntil(() -> !gps().getLocationUpdateListeners().isEmpty());
        // A 25-metre fix from 50 seconds ago passes both checks; the detector keeps it and stops
        // listening after the next tick.
        feed(25, 50);
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertTrue(gps().getLocationUpdateListeners().isEmpty());
        idleUntil(() -> locationRows() == 1);
    }

    @Test
    public void enterATimesheetByHand() {
        openTimeClock();
        main.findViewById(R.id.btnEnterManually).performClick();
        // The manual entry screen is started for result with request code 112 in the low 16 bits.
        assertEquals(112, shadowOf(main).peekNextStartedActivityForResult().requestCode & 0xffff);
        AddTimesheetActivity add = next(AddTimesheetActivity.class);
        add.findViewById(R.id.editTaskName).performClick();
        // The task list has four rows; row 1 gives "Lunch", as the list row checked below shows.
        chooseItem(4, 1);
        ((EditText) add.findViewById(R.id.editHours)).setText("2");
        shadowOf(add).clickMenuItem(R.id.action_save);
        returnResult(add);
        // A hand-entered task shows its task name and hours, with no time range.
        idleUntil(() -> list().getChildCount() == 1);
        assertEquals("Lunch|2 hours|", texts(list()));
        // The saved timesheet is read back by today's date through the repository, and it stays
        // ADDED until sync posts it.
        Timesheet saved = timesheets().queryLocal(new GetTimesheetsByDateSqlSpecification(DateTime.now(), 3)).blockingFirst().get(0);
        assertEquals(Dirty.ADDED, saved.getDirty());
        assertEquals(2, sync());
        assertEquals("Lunch", server.lastRequest("/api/v1/time_sheets.json").getAsJsonObject("body").get("task_type").getAsString());
    }

    @Test
    public void manualTimesheetNeedsHoursAndAJobOrTask() {
        openTimeClock();
        main.findViewById(R.id.btnEnterManually).performClick();
        AddTimesheetActivity add = next(AddTimesheetActivity.class);
        // Saving with no hours shows a toast and keeps the screen open.
        shadowOf(add).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();
        assertEquals("Please enter the hours.", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editHours)).setText("1.5");
        shadowOf(add).clickMenuItem(R.id.action_save);
        shadowOf(getMainLooper()).idle();
        // With hours but no job or task, a second toast asks for one.
        assertEquals("Please choose a job or a task type.", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.editJob).performClick();
        // The job picker is a dialog whose RecyclerView is found by searching its decor view;
        // tapping "Mulch beds" picks job 22.
        tapJob(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), "Mulch beds");
        shadowOf(getMainLooper()).idle();
        // Picking a job leaves the task name at "Not selected".
        assertEquals("Not selected", ((TextView) add.findViewById(R.id.editTaskName)).getText().toString());
        DateTime tomorrow = DateTime.now().plusDays(1);
        add.findViewById(R.id.editDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run 0 to 11 while Joda's run 1 to 12, so a March date gives 3 -
        // 1 = 2.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(tomorrow.toString("MM/dd/yyyy"), ((TextView) add.findViewById(R.id.editDate)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.action_save);
        returnResult(add);
        // The saved row is found under tomorrow's date, which shows the picked date was stored
        // rather than today.
        Timesheet saved = timesheets().queryLocal(new GetTimesheetsByDateSqlSpecification(tomorrow, 3)).blockingFirst().get(0);
        assertEquals(22, saved.getJobId());
        assertEquals(1.5, saved.getHours(), 0);
    }

    /** Taps the row of today's job with that name (rows: name, address, customer). */
    private static void tapJob(RecyclerView jobs, String name) {
        // Waits for exactly three rows; the "|" after the name keeps a name from matching a longer
        // one that starts the same, and the test fails with the name when no row matches.
        idleUntil(() -> jobs.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            if (texts(jobs.getChildAt(i)).startsWith(name + "|")) {
                jobs.getChildAt(i).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        fail(name);
    }

    /**
     * The latest dialog is cast to the androidx AlertDialog; the row count is checked before the
     * click, and the main looper is idled so the choice takes effect.
     */
    private static void chooseItem(int count, int position) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(count, dialog.getListView().getCount());
        shadowOf(dialog.getListView()).performItemClick(position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens the time clock through the drawer and keeps the activity in the main field.
     */
    private MainActivity openTimeClock() {
        main = startMain();
        openDrawerItem(main, R.id.nav_time_clock);
        return main;
    }

    /**
     * Id of the timesheet openTimeClockWhileRunning writes locally; the clock-out test reads it
     * back by this id.
     */
    private static final long RUNNING_ID = 1000L;

    /** A clock running for 90 minutes on a job, as the stored timesheet id lets the screen resume it. */
    private void openTimeClockWhileRunning(long jobId) {
        main = startMain();
        Timesheet running = new Timesheet(RUNNING_ID);
        running.setJobId(jobId);
        running.setEmployeeId(3);
        running.setDate(DateTime.now());
        // An in time 90 minutes back is what makes clocking out compute 1.5 hours.
        running.setInTime(DateTime.now().minusMinutes(90));
        running.setCreatedAt(running.getInTime());
        running.setUpdatedAt(running.getInTime());
        // ADDED marks the row as not yet on the server, so sync posts it.
        running.setDirty(Dirty.ADDED);
        timesheets().insertOrUpdate(running).blockingAwait();
        // The screen resumes a running clock from the id stored in preferences.
        app().appPreferences.setCurrentTimesheetId(RUNNING_ID);
        openDrawerItem(main, R.id.nav_time_clock);
        idleUntil(() -> text(R.id.btnClockState).equals("Clock out"));
    }

    /** Clocks in on the "Driving" task. */
    private void clockInOnATask() {
        // Taps the Driving button on the options screen and waits until the task name is shown.
        main.findViewById(R.id.btnClockState).performClick();
        TimeSheetOptionsActivity options = next(TimeSheetOptionsActivity.class);
        options.findViewById(R.id.btnDriving).performClick();
        returnResult(options);
        idleUntil(() -> text(R.id.name).equals("Task: Driving"));
    }

    private static void grantLocation() {
        // Grants both fine and coarse location on the application's shadow, so later requests are
        // answered without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Job job(long id) {
        // Reads the job from the local repository, blocking until the read completes.
        return Injection.getJobRepository(app()).getLocal(id).blockingGet();
    }

    private static ShadowLocationManager gps() {
        // The shadow of the system LocationManager lets tests see registered listeners, switch
        // providers and push fixes.
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** A GPS fix of the given accuracy and age, delivered on the main looper. */
    private static void feed(float accuracy, int secondsAgo) {
        // Fixed coordinates; the time is secondsAgo before the wall clock, e.g. 120 sets it 120000
        // ms back, and the 1000L keeps the product a long.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.2638);
        location.setLongitude(-97.7607);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis() - secondsAgo * 1000L);
        gps().simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    private static int locationRows() {
        // Counts the stamp rows straight from the local table; the try-with-resources closes the
        // cursor.
        try (android.database.Cursor cursor = app().getDatabase().rawQuery("SELECT id FROM timesheetLocations", null)) {
            return cursor.getCount();
        }
    }

    private <T extends Activity> T next(Class<T> type) {
        // Idling first lets MainActivity record the pending start; peeking leaves the intent in
        // place, so returnResult can later take it.
        shadowOf(getMainLooper()).idle();
        return Robolectric.buildActivity(type, shadowOf(main).peekNextStartedActivity()).setup().get();
    }

    /** Hands a finished activity's result back to MainActivity, which passes it to the fragment. */
    private void returnResult(Activity activity) {
        // Waits until the activity finishes, then consumes MainActivity's started intent and
        // delivers the result code and data to it.
        idleUntil(activity::isFinishing);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Idles so the screen can act on the result before the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Changes the signed-in user's profile as a profile refresh would and lets the clock tick. */
    private void editUser(Consumer<User> change) {
        // Changes the cached user in place and caches it back.
        User user = app().getCachedUser().get();
        change.accept(user);
        app().userInteractor.cacheUser(user);
        // Advancing the main looper by a second lets the clock's per-second update run with the
        // new profile.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerView);
    }

    private String text(int id) {
        // The view must be a TextView or the cast throws.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String hour(DateTime time) {
        // "hh" prints the 12-hour hour in two digits, matching the first two characters of the
        // clock text.
        return DateTimeFormat.forPattern("hh").print(time);
    }

    private static TimesheetRepository timesheets() {
        return TimeClockInjection.getTimesheetRepository(app());
    }

    /** The visible texts under a view, each followed by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An INVISIBLE or GONE view adds nothing, together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews are skipped, so there is no "||"; a row with "Lunch", an empty view and
        // "1.5 hours" gives "Lunch|1.5 hours|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Searches depth first with the view itself tested first, returning the first match in child
     * order or null when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject json(String text) {
        // Gson's JsonParser.parseString is lenient, which accepts the unquoted keys and
        // single-quoted strings of the seeds.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
