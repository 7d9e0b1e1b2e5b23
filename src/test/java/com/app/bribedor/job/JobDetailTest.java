/*
 * Robolectric tests that drive JobDetailActivity through its buttons, menu items and dialogs, then
 * check the intents it starts, the requests recorded by the test server, rows read back with sql
 * and the activity's result code. Each test creates its jobs with newJob, opens them with openJob
 * and, where work finishes asynchronously, waits with idleUntil before asserting. Dialog clicks go
 * through click and latestDialog, which act on whatever dialog was shown last, so the order of
 * taps and waits matters. The server, the database and the current timesheet id in AppPreferences
 * are shared state that a step can change for the steps after it.
 */
package com.app.bribedor.job;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.consts.RequestCode;
import com.app.bribedor.presentation.beforeafter.BeforeAfterPhotoActivity;
import com.app.bribedor.presentation.expense.ExpenseEditActivity;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.property.PropertyDetailActivity;
import com.bribedor.domain.Dirty;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailTest extends DetailTestCase {

    /**
     * Builds a ResolveInfo whose package is the lowercased name and whose class is the name as
     * given; for example "Dialer" gives package "dialer" and class "Dialer". Registering it for an
     * intent lets the shadow package manager resolve that intent.
     */
    private static ResolveInfo resolver(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name.toLowerCase();
        info.activityInfo.name = name;
        return info;
    }

    @Test
    public void detailShowsTheJobAndOpensPropertyCustomerAndDialer() {
        // No newJob call comes before this, so this job, and the property 11 and customer 1
        // asserted below, must already exist in the base class's data.
        JobDetailActivity detail = openJob("Mow lawn");
        assertEquals("1200 Barton Springs Rd", text(detail, R.id.addressLine));
        assertEquals("512-555-0112", text(detail, R.id.customerPhone));

        detail.findViewById(R.id.layoutAddress).performClick();
        // getNextStartedActivity removes the intent it returns, so the customer check below sees
        // only the intent started by the customer tap.
        Intent property = shadowOf(detail).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), property.getComponent().getClassName());
        assertEquals(11, property.getLongExtra(Extras.PROPERTY_ID, 0));
        detail.findViewById(R.id.layoutCustomer).performClick();
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getLongExtra(Extras.CUSTOMER_ID, 0));

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:512-555-0112"));
        // The resolver is registered for this exact dial intent before btnCall is tapped, so the
        // package manager can resolve the tel: intent that the tap starts.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(dial, resolver("Dialer"));
        detail.findViewById(R.id.btnCall).performClick();
        assertEquals(Uri.parse("tel:512-555-0112"), shadowOf(detail).getNextStartedActivity().getData());
    }

    @Test
    public void aCustomerWithoutMobileHasNoCallButtonAndTheMapOpensTheProperty() {
        newJob("Trim hedges", 2);
        JobDetailActivity detail = openJob("Trim hedges");
        assertEquals(View.GONE, detail.findViewById(R.id.btnCall).getVisibility());
        // performClick runs the listener even on a GONE view, so the null result shows that the
        // tap itself starts nothing, not just that the button is hidden.
        detail.findViewById(R.id.btnCall).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        ComponentName maps = new ComponentName("maps", "Maps");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // A maps activity with a VIEW filter for the geo scheme and the DEFAULT category is added
        // so that a geo: intent resolves. Only the start of the URI is compared, so the rest of
        // the query text is not checked.
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(maps, geo);
        detail.findViewById(R.id.btnShowOnMap).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("geo:30.2947,-97.742?q=3000"));
    }

    @Test
    public void cancelFromDetailIsSentAndStored() {
        long id = newJob("Rake leaves", 1);
        JobDetailActivity detail = openJob("Rake leaves");
        // On an Active job btnRight asks for cancellation. After the positive answer the status
        // request is sent and the buttons change: btnLeft reads Reopen and btnRight reads
        // Complete.
        detail.findViewById(R.id.btnRight).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        // The request finishes off the main thread, so the test waits for the label change before
        // it reads the recorded request or the row.
        idleUntil(() -> "Reopen".contentEquals(text(detail, R.id.btnLeft)));
        JsonObject sent = server.lastRequest("/api/v1/activities/" + id + "/change_activity_status.json");
        assertEquals("Cancelled", sent.getAsJsonObject("body").get("status_to").getAsString());
        assertEquals("Complete", text(detail, R.id.btnRight));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Cancelled", sql("SELECT status FROM jobs WHERE id = ?", id));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void declinedCancelChangesNothingAnd422DeletesTheJob() {
        long id = newJob("Aerate", 1);
        JobDetailActivity detail = openJob("Aerate");
        detail.findViewById(R.id.btnRight).performClick();
        // With the negative answer no status request reaches the server and the local row stays
        // Active.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(server.lastRequest("/api/v1/activities/" + id + "/change_activity_status.json"));
        assertEquals("Active", sql("SELECT status FROM jobs WHERE id = ?", id));

        // The job is removed on the server first, so the status change started by btnLeft fails
        // and the 422 message is shown. Accepting that message finishes the activity and deletes
        // the local job row.
        server.delete("activities", id);
        detail.findViewById(R.id.btnLeft).performClick();
        idleUntil(() -> latestDialog() != null && shadowOf(latestDialog()).getMessage() != null
                && shadowOf(latestDialog()).getMessage().toString().equals(detail.getString(R.string.dialog_message_job_update_422_error)));
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(detail::isFinishing);
        assertNull(sql("SELECT id FROM jobs WHERE id = ?", id));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void rescheduleSendsTheNewStartDate() {
        long id = newJob("Plant bulbs", 1);
        JobDetailActivity detail = openJob("Plant bulbs");
        // The reschedule menu item shows a dialog with date and time rows; idling the looper lets
        // it appear before it is read.
        shadowOf(detail).clickMenuItem(R.id.action_reschedule);
        shadowOf(Looper.getMainLooper()).idle();
        DateTime tomorrow = DateTime.now().plusDays(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 and Joda months start at 1, hence the -1; for example Joda
        // month 3 becomes picker month 2.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pickers are shown after the reschedule dialog, so index 0 of the shown dialogs is
        // the reschedule dialog, while the latest dialog is the picker.
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.layoutTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String path = "/api/v1/activities/" + id + "/change_activity_start_date.json";
        idleUntil(() -> server.lastRequest(path) != null);
        DateTime sent = DateTime.parse(server.lastRequest(path).getAsJsonObject("body").get("new_start_datetime").getAsString());
        // Both times are compared in whole minutes (millis / 60000), so seconds or milliseconds
        // lost in the sent string do not fail the test. For example, 10:00:00.000 and 10:00:00.900
        // give the same quotient.
        assertEquals(tomorrow.withTime(10, 0, 0, 0).getMillis() / 60000, sent.getMillis() / 60000);
        // Rescheduling also writes a jobBackup row that holds a start date for this job.
        assertTrue(sql("SELECT startDate FROM jobBackup WHERE jobId = ?", id) != null);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void rescheduleToTheSameTimeOrOntoARecurringSiblingDoesNothing() {
        long id = newJob("Weekly mow", 1);
        // The copied activity loses its id, so storing it creates a second activity with parent_id
        // 500 and a different start hour. Storing an object with the job's id and parent_id 500
        // then puts the job in the same series.
        JsonObject sibling = server.get("activities", id);
        sibling.remove("id");
        sibling.addProperty("parent_id", 500);
        sibling.addProperty("start_date_hour", 40);
        server.store("activities", sibling);
        JsonObject parent = new JsonObject();
        parent.addProperty("id", id);
        parent.addProperty("parent_id", 500);
        server.store("activities", parent);
        JobDetailActivity detail = openJob("Weekly mow");
        String path = "/api/v1/activities/" + id + "/change_activity_start_date.json";

        shadowOf(detail).clickMenuItem(R.id.action_reschedule);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest(path));

        shadowOf(detail).clickMenuItem(R.id.action_reschedule);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog reschedule = (AlertDialog) ShadowDialog.getLatestDialog();
        reschedule.findViewById(R.id.layoutDate).performClick();
        DateTime tomorrow = DateTime.now().plusDays(1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Moving the date onto tomorrow inside the series is refused with the recurring-jobs
        // message. No request is sent and no backup row is written.
        reschedule.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> latestDialog() != null && shadowOf(latestDialog()).getMessage() != null
                && detail.getString(R.string.message_cant_reschedule_recurring_jobs).equals(shadowOf(latestDialog()).getMessage().toString()));
        assertNull(server.lastRequest(path));
        assertNull(sql("SELECT startDate FROM jobBackup WHERE jobId = ?", id));
    }

    @Test
    public void clockInAndOutOnTheJobOffersToCompleteIt() {
        long id = newJob("Weed beds", 1);
        JobDetailActivity detail = openJob("Weed beds");
        // Clocking in creates a timesheet row tied to the job, stores its id as the current
        // timesheet in AppPreferences and asks for fine location.
        detail.findViewById(R.id.btnClockIn).performClick();
        idleUntil(() -> detail.findViewById(R.id.btnClockOut) != null);
        String timesheet = sql("SELECT id FROM timesheets WHERE jobId = ?", id);
        assertEquals(timesheet, String.valueOf(new AppPreferences(app()).getCurrentTimesheetId()));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The shadow does not deliver permission results by itself, so the grant is made first and
        // then passed to onRequestPermissionsResult by hand. After that, one GPS listener is
        // registered.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(location).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Turning the GPS provider off after the listener is registered brings up the prompt to
        // enable location detection, which is declined here.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idleUntil(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(detail.getString(R.string.message_activate_location_detection), shadowOf(latestDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_NEGATIVE);

        // Clocking out sets outTime, resets the current timesheet id to 0 and offers to mark the
        // job completed. Accepting sends status_to Completed, and the local row follows.
        detail.findViewById(R.id.btnClockOut).performClick();
        idleUntil(() -> latestDialog().isShowing());
        assertEquals(detail.getString(R.string.dialog_message_mark_as_completed), shadowOf(latestDialog()).getMessage().toString());
        assertTrue(sql("SELECT outTime FROM timesheets WHERE id = ?", timesheet) != null);
        assertEquals(0, new AppPreferences(app()).getCurrentTimesheetId());
        click(DialogInterface.BUTTON_POSITIVE);
        String path = "/api/v1/activities/" + id + "/change_activity_status.json";
        idleUntil(() -> server.lastRequest(path) != null);
        assertEquals("Completed", server.lastRequest(path).getAsJsonObject("body").get("status_to").getAsString());
        idleUntil(() -> "Completed".equals(sql("SELECT status FROM jobs WHERE id = ?", id)));
    }

    @Test
    public void clockedInElsewhereTheOtherJobIsOfferedAndACompletedJobIsNot() {
        long other = newJob("Mow back lot", 1);
        newJob("Blow walks", 1);
        JobDetailActivity first = openJob("Mow back lot");
        // The first job stays clocked in after its screen is finished, so the second screen shows
        // the time-clock frame with the other job's name and btnShowJob.
        first.findViewById(R.id.btnClockIn).performClick();
        idleUntil(() -> first.findViewById(R.id.btnClockOut) != null);
        first.finish();

        JobDetailActivity second = openJob("Blow walks");
        idleUntil(() -> second.findViewById(R.id.btnShowJob) != null && "Mow back lot".contentEquals(
                ((TextView) second.findViewById(R.id.frameLayoutTimeClock).findViewById(R.id.name)).getText()));
        // Clocking out from the second screen offers to complete the other job by name. Accepting
        // completes that job and shows btnClockIn again on this screen.
        second.findViewById(R.id.btnClockOut).performClick();
        idleUntil(() -> latestDialog() != null);
        assertEquals(second.getString(R.string.job_detail_dialog_message_mark_another_job_completed, "Mow back lot"),
                shadowOf(latestDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "Completed".equals(sql("SELECT status FROM jobs WHERE id = ?", other)));
        assertTrue(second.findViewById(R.id.btnClockIn) != null);

        // btnLeft moves this job out of Active, and its label becomes Reopen. The dialog shown
        // last is kept so the test can later check that no new prompt replaced it.
        second.findViewById(R.id.btnLeft).performClick();
        idleUntil(() -> "Reopen".contentEquals(text(second, R.id.btnLeft)));
        AlertDialog prompt = latestDialog();
        second.findViewById(R.id.btnClockIn).performClick();
        idleUntil(() -> second.findViewById(R.id.btnClockOut) != null);
        second.findViewById(R.id.btnClockOut).performClick();
        long waitUntil = System.currentTimeMillis() + 1000;
        // The test waits at least a second after clock-out so that a completion prompt, if one
        // were shown, would have time to appear. The same dialog object staying latest means a job
        // that is no longer Active is not offered for completion.
        idleUntil(() -> second.findViewById(R.id.btnClockIn) != null && System.currentTimeMillis() > waitUntil);
        assertTrue(latestDialog() == prompt);
    }

    @Test
    public void moreInfoComesFromTheStandInAndIsCached() {
        long id = newJob("Prune roses", 1);
        JobDetailActivity detail = openJob("Prune roses");
        String path = "/api/v1/activities/" + id + ".json";
        RecyclerView items = detail.findViewById(R.id.rvMoreInfo);
        idleUntil(() -> items.getChildCount() > 0);
        // The first open fetches the activity with show_more=yes, and the first row shows the
        // job's name.
        assertEquals("yes", server.lastRequest(path).getAsJsonObject("query").get("show_more").getAsString());
        assertEquals("Prune roses", ((TextView) items.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        detail.finish();

        JobDetailActivity again = openJob("Prune roses");
        RecyclerView cached = again.findViewById(R.id.rvMoreInfo);
        idleUntil(() -> cached.getChildCount() > 0);
        // The second open of the same job makes no new request, so the list was filled from what
        // the first open saved.
        assertEquals(1, server.requests(path).size());
    }

    @Test
    public void moreInfoRefreshesOnlineAndOfflineShowsNoInternet() {
        long id = newJob("Fertilize", 1);
        JobDetailActivity detail = openJob("Fertilize");
        String path = "/api/v1/activities/" + id + ".json";
        RecyclerView items = detail.findViewById(R.id.rvMoreInfo);
        idleUntil(() -> items.getChildCount() > 0);
        JsonObject rename = new JsonObject();
        rename.addProperty("id", id);
        rename.addProperty("name", "Fertilize lawn");
        server.store("activities", rename);
        // After the name changes on the server, btnMoreInfo fetches again, which gives two
        // requests in total, and the first row shows the new name.
        detail.findViewById(R.id.btnMoreInfo).performClick();
        idleUntil(() -> "Fertilize lawn".contentEquals(((TextView) items.getChildAt(0).findViewById(R.id.tvContent)).getText()));
        assertEquals(2, server.requests(path).size());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the refresh shows the no-internet toast, sends no request and
        // leaves the list as it was.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        detail.findViewById(R.id.btnMoreInfo).performClick();
        idleUntil(() -> "No internet exception".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.requests(path).size());
        assertEquals(6, items.getAdapter().getItemCount());
    }

    @Test
    public void expensesAreListedAddedThroughTheEditScreenAndDeleted() {
        long id = newJob("Haul mulch", 1);
        JsonObject expense = new JsonObject();
        expense.addProperty("activity_id", id);
        expense.addProperty("expense_date_hour", 9);
        expense.addProperty("paid_to", "Lowes");
        expense.addProperty("category", "Fuel");
        expense.addProperty("amount", 20);
        // The expense is stored on the server before the job is opened, so the list starts with
        // one row.
        server.store("expenses", expense);
        JobDetailActivity detail = openJob("Haul mulch");
        RecyclerView expenses = detail.findViewById(R.id.recyclerViewExpenses);
        idleUntil(() -> expenses.getChildCount() == 1);

        detail.findViewById(R.id.btnAddExpense).performClick();
        // The add button starts the edit screen for result with NEW_EXPENSE. The test builds that
        // activity from the captured intent and passes its result back by hand with receiveResult.
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RequestCode.NEW_EXPENSE, add.requestCode);
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, add.intent).setup().get();
        // The test waits for the payment-method spinner to get its adapter, so the form has loaded
        // before the fields are filled and saved.
        idleUntil(() -> ((Spinner) edit.findViewById(R.id.spnPaymentMethod)).getAdapter() != null);
        ((EditText) edit.findViewById(R.id.editAmount)).setText("12.5");
        ((EditText) edit.findViewById(R.id.editPaidTo)).setText("Home Depot");
        ((EditText) edit.findViewById(R.id.editCategory)).setText("Mulch");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        shadowOf(detail).receiveResult(add.intent, shadowOf(edit).getResultCode(), null);
        idleUntil(() -> expenses.getChildCount() == 2);
        assertEquals(String.valueOf(id), sql("SELECT jobId FROM expenses WHERE paidTo = 'Home Depot'"));

        TextView first = expenses.getChildAt(0).findViewById(R.id.tvPaidTo);
        // The order of rows is not fixed, so the row of the added expense is found by its paid-to
        // text before the long click.
        expenses.getChildAt("Home Depot".contentEquals(first.getText()) ? 0 : 1).performLongClick();
        assertEquals(detail.getString(R.string.job_detail_dialog_message_delete_expense), shadowOf(latestDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> expenses.getChildCount() == 1);
        // The expense added in this session is removed from the table completely. The next test
        // contrasts this with an expense stored on the server, whose row is kept and flagged.
        assertNull(sql("SELECT id FROM expenses WHERE paidTo = 'Home Depot'"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aSyncedExpenseIsKeptAsDeletedOnlyAfterConfirmingAndBeforeAfterOpensItsScreen() {
        long id = newJob("Spread seed", 1);
        JsonObject expense = new JsonObject();
        expense.addProperty("activity_id", id);
        expense.addProperty("expense_date_hour", 9);
        expense.addProperty("paid_to", "Seed Co");
        expense.addProperty("amount", 40);
        long expenseId = server.store("expenses", expense).get("id").getAsLong();
        JsonObject pair = new JsonObject();
        pair.addProperty("activity_id", id);
        pair.addProperty("property_id", 11);
        pair.addProperty("customer_id", 1);
        pair.addProperty("name", "Front bed");
        long pairId = server.store("before_after_photos", pair).get("id").getAsLong();
        JobDetailActivity detail = openJob("Spread seed");
        RecyclerView expenses = detail.findViewById(R.id.recyclerViewExpenses);
        RecyclerView pairs = detail.findViewById(R.id.recyclerViewBeforeAfter);
        idleUntil(() -> expenses.getChildCount() == 1 && pairs.getChildCount() == 1);

        // The first long click is declined and nothing changes. The second is confirmed and the
        // row leaves the list, but its row stays in the table with the DELETED ordinal, read back
        // as a string.
        expenses.getChildAt(0).performLongClick();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, expenses.getAdapter().getItemCount());
        expenses.getChildAt(0).performLongClick();
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> expenses.getAdapter().getItemCount() == 0);
        assertEquals(String.valueOf(Dirty.DELETED.ordinal()), sql("SELECT dirty FROM expenses WHERE id = ?", expenseId));

        // Tapping a before/after row starts BeforeAfterPhotoActivity with that pair's id in
        // Extras.ID.
        pairs.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BeforeAfterPhotoActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(pairId, open.intent.getLongExtra(Extras.ID, 0));
        detail.findViewById(R.id.btnAddBeforeAfter).performClick();
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RequestCode.NEW_BEFORE_AFTER, add.requestCode);
        // The default here is -1, so reading 0 shows that the add intent carries Extras.ID set to
        // 0, not that the extra is missing.
        assertEquals(0, add.intent.getLongExtra(Extras.ID, -1));
        pair.addProperty("name", "Back bed");
        server.store("before_after_photos", pair);
        // A second pair is stored and synced before RESULT_OK is passed back, so the list reloads
        // with two pairs.
        sync();
        shadowOf(detail).receiveResult(add.intent, Activity.RESULT_OK, null);
        idleUntil(() -> pairs.getAdapter().getItemCount() == 2);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
