/*
 * Exercises the full two-way sync against the test server and the app's local SQLite database.
 * Each test stages data on one or both sides: local rows go in through the app's repositories with
 * a dirty flag and are written with blockingAwait, and server records go in through server.store.
 * It then runs a sync, either directly or from the place the app starts one, and checks the result
 * on both sides. Server records are checked through the server's collections and recorded
 * requests; local rows are read with raw queries. A successful run returns status 2 throughout,
 * and a failed one returns 5. Rows created locally use ids derived from the current time; the
 * assertions show that they are replaced by server ids, which then flow to their children.
 */
package com.app.bribedor.sync;

import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkManager;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.AppTestCase;
import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.framework.beforeafter.BeforeAfterInjection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.job.JobInjection;
import com.app.bribedor.framework.job.model.JobBackup;
import com.app.bribedor.framework.measurement.MeasurementInjection;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.photo.PhotoInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.framework.timeclock.persistence.GetTimesheetsByDateSqlSpecification;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.login.ReloginActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.bribedor.data.job.JobRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full two-way sync, started from the places the app starts it. */
public class FullSyncTest extends AppTestCase {

    /** Runs the action, then waits for the sync it starts to end; returns that sync's status. */
    static boolean exists(String table, long id) {
        // The table name is pasted into the SQL text, while the id is bound as a string argument;
        // any matching row counts.
        try (Cursor cursor = app().getDatabase().rawQuery("SELECT id FROM " + table + " WHERE id = ?", new String[]{"" + id})) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Reads one column of the row with the given id as text, so numeric columns are compared as
     * strings (for example "" + id), and returns null when no row matches.
     */
    static String column(String table, long id, String column) {
        try (Cursor cursor = app().getDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE id = ?", new String[]{"" + id})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Returns the first record in a server collection whose key, read as a string, equals value;
     * records without the key are skipped, and the result is null when none match.
     */
    static JsonObject serverObject(String collection, String key, String value) {
        return server.list(collection).stream().filter(o -> o.has(key) && value.equals(o.get(key).getAsString())).findFirst().orElse(null);
    }

    /**
     * Writes a local customer with an empty tag list; the dirty flag decides how the sync treats
     * it, and blockingAwait makes the row exist before any sync starts.
     */
    static void customer(long id, String firstName, Dirty dirty) {
        Customer customer = new Customer(id);
        customer.setContactFirstName(firstName);
        customer.setTags(new ArrayList<>());
        customer.setUpdatedAt(DateTime.now());
        customer.setDirty(dirty);
        CustomerInjection.getCustomerRepository(app()).insertOrUpdate(customer).blockingAwait();
    }

    /**
     * Writes a local note flagged as added; a customer parent sets customerId, and any other
     * parent sets propertyId.
     */
    static void note(long id, NoteParent parent, long parentId, String text) {
        Note note = new Note(id);
        note.setParent(parent);
        if (parent == NoteParent.CUSTOMER) {
            note.setCustomerId(parentId);
        } else {
            note.setPropertyId(parentId);
        }
        note.setText(text);
        note.setUpdatedAt(DateTime.now());
        note.setDirty(Dirty.ADDED);
        NoteInjection.getNoteRepository(app()).insertOrUpdate(note).blockingAwait();
    }

    /**
     * Starts with one sync that pulls a server note, then sets up both directions. The note is
     * deleted on the server and a customer 7 is added there, while locally a new customer is added
     * with a child property and note. The main screen's start must then run the sync.
     */
    @Test
    public void mainActivityStartRunsAnHourOldSyncBothWays() {
        signIn();
        JsonObject serverNote = new JsonObject();
        serverNote.addProperty("note_text", "Old gate code");
        serverNote.addProperty("properties_id", 11);
        // store returns the record with the id the server assigned.
        long noteId = server.store("notes", serverNote).get("id").getAsLong();
        assertEquals(2, sync());
        assertTrue(exists("notes", noteId));
        // The next sync must drop the local copy as well.
        server.delete("notes", noteId);
        JsonObject seven = new JsonObject();
        seven.addProperty("id", 7);
        seven.addProperty("contact_first_name", "Gus");
        seven.addProperty("tags", "");
        server.store("customers", seven);
        // A time-based id keeps the new local rows clear of seed ids; the children use localId + 1
        // and + 2.
        long localId = System.currentTimeMillis();
        customer(localId, "Dee", Dirty.ADDED);
        Property property = new Property(localId + 1);
        property.setCustomerId(localId);
        property.setAddressLine1("9 Elm St");
        property.setUpdatedAt(DateTime.now());
        property.setDirty(Dirty.ADDED);
        PropertyInjection.provideRepository(app()).insertOrUpdate(property).blockingAwait();
        note(localId + 2, NoteParent.CUSTOMER, localId, "Call first");
        // Two hours, or 2 × 3,600,000 ms, before now makes the last sync more than an hour old, so
        // starting the screen runs a new one.
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis() - 2 * 3600000L);
        DateTimeZone.setDefault(DateTimeZone.forID("America/Chicago"));

        assertEquals(2, awaitSync(() -> Robolectric.buildActivity(MainActivity.class).setup()));

        // Starting the app sets Joda's default zone back to UTC, overriding the Chicago zone set
        // above.
        assertEquals("Etc/UTC", DateTimeZone.getDefault().getID());

        assertTrue(exists("customers", 7));
        assertFalse(exists("notes", noteId));
        long customerId = serverObject("customers", "contact_first_name", "Dee").get("id").getAsLong();
        // The customer is re-keyed: the local row under the temporary id is gone, and one exists
        // under the server's id.
        assertFalse(exists("customers", localId));
        assertTrue(exists("customers", customerId));
        JsonObject serverProperty = serverObject("properties", "address_line1", "9 Elm St");
        // The new customer id reaches the child property both on the server and in the local row.
        assertEquals(customerId, serverProperty.get("customer_id").getAsLong());
        assertEquals("" + customerId, column("properties", serverProperty.get("id").getAsLong(), "customerId"));
        assertEquals(customerId, serverObject("notes", "note_text", "Call first").get("customers_id").getAsLong());
        assertEquals("" + customerId, column("notes", serverObject("notes", "note_text", "Call first").get("id").getAsLong(), "customerId"));
    }

    /**
     * A login runs a sync and stores its time. Starting the main screen within the hour must leave
     * the queued sync work alone, and a pull to refresh runs another sync.
     */
    @Test
    public void loginAndPullToRefreshStartASyncAndAnHourFreshSyncIsNotRepeated() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        idleUntil(() -> login.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(PASSWORD);
        assertEquals(2, awaitSync(() -> login.findViewById(R.id.btnLogin).performClick()));
        assertTrue(new AppPreferences(app()).getLastSyncDate() > 0);
        UUID work = workId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The same unique-work id shows that the main screen's start did not enqueue a replacement
        // sync.
        assertEquals(work, workId());
        // The refresh listener is read from SwipeRefreshLayout's private field by reflection and
        // called directly, in place of a touch gesture.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field.get(main.findViewById(R.id.swipeContainer));
        assertEquals(2, awaitSync(pull::onRefresh));
    }

    /**
     * Blocks on WorkManager's future and returns the id of the first work entry under the sync's
     * unique name.
     */
    static UUID workId() throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosForUniqueWork(SyncWorker.UNIQUE_NAME).get().get(0).getId();
    }

    @Test
    public void downloadsComeIn500sAndAfterTheFirstSyncOnlyChangesAreAskedFor() {
        // Tops the server up to 501 customers, so a page size of 500 needs exactly two pages (500
        // and 1).
        for (int i = server.list("customers").size(); i < 501; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("contact_first_name", "C" + i);
            customer.addProperty("tags", "");
            server.store("customers", customer);
        }
        // The two jobs differ only in their start offset, so the first sync's start-date bound
        // decides which one is downloaded.
        long oldJob = server.store("activities", job("Old job", -480)).get("id").getAsLong();
        long recentJob = server.store("activities", job("Recent job", -240)).get("id").getAsLong();
        signIn();
        // Requests made during sign-in are skipped, so only this sync's pages are counted.
        int earlier = server.requests("/api/v1/customers.json").size();
        assertEquals(2, sync());
        assertEquals(server.list("customers").size(), count("customers"));
        List<JsonObject> pages = server.requests("/api/v1/customers.json");
        pages = pages.subList(earlier, pages.size());
        assertEquals(2, pages.size());
        for (int page = 1; page <= 2; page++) {
            assertEquals("" + page, pages.get(page - 1).getAsJsonObject("query").get("page").getAsString());
            assertEquals("500", pages.get(page - 1).getAsJsonObject("query").get("per_page").getAsString());
        }
        assertFalse(exists("jobs", oldJob));
        assertTrue(exists("jobs", recentJob));
        // A first sync sends no from_timestamp, and only activities and route_items are limited by
        // start_date_after.
        for (String list : LISTS) {
            JsonObject query = server.lastRequest("/api/v1/" + list + ".json").getAsJsonObject("query");
            assertFalse(list, query.has("from_timestamp"));
            assertEquals(list, list.equals("activities") || list.equals("route_items"), query.has("start_date_after"));
        }
        // The second sync's from_timestamp must equal this stored value to the millisecond.
        long firstStart = new AppPreferences(app()).getLastSyncDate();
        JsonObject late = new JsonObject();
        late.addProperty("contact_first_name", "Late");
        late.addProperty("tags", "");
        long lateId = server.store("customers", late).get("id").getAsLong();

        assertEquals(2, sync());
        assertTrue(exists("customers", lateId));
        // On later syncs, every list asks only for changes since the stored time and drops the
        // start-date limit.
        for (String list : LISTS) {
            JsonObject query = server.lastRequest("/api/v1/" + list + ".json").getAsJsonObject("query");
            assertEquals(list, firstStart, DateTime.parse(query.get("from_timestamp").getAsString()).getMillis());
            assertFalse(list, query.has("start_date_after"));
        }
    }

    /**
     * The twelve list endpoints the sync reads; the loops fail if any of them was not requested.
     */
    private static final String[] LISTS = {"customers", "notes", "measurements", "properties", "photos", "activities",
            "expenses", "y_routes", "route_items", "time_sheets", "before_after_photos", "delete_histories"};

    /**
     * Builds a server activity record of type Job with status Active and the given start offset.
     */
    static JsonObject job(String name, int startHour) {
        JsonObject job = new JsonObject();
        job.addProperty("name", name);
        job.addProperty("type", "Job");
        job.addProperty("status", "Active");
        job.addProperty("start_date_hour", startHour);
        return job;
    }

    /**
     * Counts every row in the table, used to match local totals against the server.
     */
    static int count(String table) {
        try (Cursor cursor = app().getDatabase().rawQuery("SELECT id FROM " + table, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Job 21 gets a status change and job 22 a start-date move with a backup of its old date. Jobs
     * 999 and 998 are unknown to the server, so their uploads are rejected with 422.
     */
    @Test
    public void jobStatusAndStartDateChangesGoUpAndA422UndoesThemLocally() {
        signIn();
        assertEquals(2, sync());
        JobRepository jobs = Injection.getJobRepository(app());
        DateTime now = DateTime.now().withMillisOfSecond(0);
        Job done = jobs.getLocal(21).blockingGet();
        done.setStatus(JobStatus.COMPLETED);
        done.setDirty(Dirty.UPDATED);
        done.setUpdatedAt(now);
        jobs.insertOrUpdate(done).blockingAwait();
        // The local job keeps its seeded number after the status write.
        assertEquals("1001", column("jobs", 21, "num"));
        Job moved = jobs.getLocal(22).blockingGet();
        DateTime was = moved.getStartDate();
        moved.setStartDate(was.plusDays(1));
        moved.setDirtyStartDate(DirtyStartDate.UPDATED);
        moved.setUpdatedAt(now);
        jobs.insertOrUpdate(moved).blockingAwait();
        // The backup holds the start date from before the move; a rejected move is restored from
        // it, as job 998 shows.
        JobInjection.provideJobBackupSqlDataSource().insertOrUpdate(new JobBackup(22, was)).blockingAwait();
        // jobs the server no longer knows answer 422
        Job gone = new Job(999);
        gone.setStartDate(now);
        gone.setStatus(JobStatus.COMPLETED);
        gone.setDirty(Dirty.UPDATED);
        gone.setUpdatedAt(now);
        jobs.insertOrUpdate(gone).blockingAwait();
        Job stuck = new Job(998);
        stuck.setStartDate(now.plusDays(2));
        stuck.setDirtyStartDate(DirtyStartDate.UPDATED);
        stuck.setUpdatedAt(now);
        jobs.insertOrUpdate(stuck).blockingAwait();
        // After the 422, job 998's start date must return to this backed-up value, a day before
        // now.
        JobInjection.provideJobBackupSqlDataSource().insertOrUpdate(new JobBackup(998, now.minusDays(1))).blockingAwait();

        assertEquals(2, sync());

        assertEquals("Completed", server.get("activities", 21).get("status").getAsString());
        assertEquals("Completed", column("jobs", 21, "status"));
        assertEquals(was.plusDays(1).getMillis(), DateTime.parse(server.get("activities", 22).get("start_date").getAsString()).getMillis());
        // The accepted move clears the start-date dirty flag to "0".
        assertEquals("0", column("jobs", 22, "dirtyStartDate"));
        // A rejected status change deletes the job locally.
        assertFalse(exists("jobs", 999));
        assertEquals(now.minusDays(1).getMillis(), jobs.getLocal(998).blockingGet().getStartDate().getMillis());
        assertEquals("0", column("jobs", 998, "dirtyStartDate"));
        // The backup is consumed; an error or an empty result both count as zero, so a missing
        // backup passes.
        assertEquals(0, JobInjection.provideJobBackupSqlDataSource().get(998).toObservable().onErrorResumeNext(io.reactivex.Observable.empty()).count().blockingGet().intValue());
    }

    /**
     * A new local property, with a note, a photo, a measurement and a before/after photo all keyed
     * to its temporary id, is uploaded. The server's id must reach every child.
     */
    @Test
    public void aNewPropertysIdReachesItsChildrenAndWithoutCoordinatesItIsSentAgain() throws Exception {
        signIn();
        long localId = System.currentTimeMillis();
        Property property = new Property(localId);
        property.setCustomerId(1);
        property.setAddressLine1("12 Oak Ln");
        property.setCity("Austin");
        property.setUpdatedAt(DateTime.now());
        property.setDirty(Dirty.ADDED);
        PropertyInjection.provideRepository(app()).insertOrUpdate(property).blockingAwait();
        note(localId + 1, NoteParent.PROPERTY, localId, "Side gate");
        // The photo upload reads bytes from this path, so a small file is written first.
        java.io.File file = new java.io.File(app().getFilesDir(), "front.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Photo photo = new Photo(localId + 2);
        photo.setPropertyId(localId);
        photo.setImageFileName("front.jpg");
        photo.setImageContentType("image/jpeg");
        photo.setAttachmentLinkOriginal(file.getPath());
        photo.setUpdatedAt(DateTime.now());
        photo.setDirty(Dirty.ADDED);
        PhotoInjection.providePhotoRepository(app()).insertOrUpdate(photo).blockingAwait();
        Measurement measurement = new Measurement(localId + 3);
        measurement.setPropertyId(localId);
        measurement.setName("Front bed");
        measurement.setGeoCodes(new ArrayList<>());
        measurement.setUpdatedAt(DateTime.now());
        measurement.setDirty(Dirty.ADDED);
        MeasurementInjection.getMeasurementRepository(app()).insertOrUpdate(measurement).blockingAwait();
        BeforeAfterPhoto beforeAfter = new BeforeAfterPhoto(localId + 4);
        beforeAfter.setPropertyId(localId);
        // Job 21 comes from the seed data.
        beforeAfter.setJobId(21);
        beforeAfter.setName("Front bed");
        beforeAfter.setUpdatedAt(DateTime.now());
        beforeAfter.setDirty(Dirty.ADDED);
        BeforeAfterInjection.provideBeforeAfterPhotoRepository(app()).insertOrUpdate(beforeAfter).blockingAwait();

        assertEquals(2, sync());

        long propertyId = serverObject("properties", "address_line1", "12 Oak Ln").get("id").getAsLong();
        assertEquals(propertyId, serverObject("notes", "note_text", "Side gate").get("properties_id").getAsLong());
        assertEquals(propertyId, serverObject("photos", "image_file_name", "front.jpg").get("property_id").getAsLong());
        assertEquals(propertyId, serverObject("measurements", "name", "Front bed").get("property_id").getAsLong());
        assertEquals(propertyId, serverObject("before_after_photos", "name", "Front bed").get("property_id").getAsLong());
        // The local photo row now holds the server's property id.
        assertEquals("" + propertyId, column("photos", serverObject("photos", "image_file_name", "front.jpg").get("id").getAsLong(), "propertyId"));
        assertEquals(2, sync());
        // The property still has no coordinates, so the second sync sends it again, and the server
        // then holds the city with a trailing space.
        assertEquals("Austin ", server.get("properties", propertyId).get("city").getAsString());
    }

    /**
     * Writes a timesheet for job 21 and one GPS stamp with id + 1. A zero-hour sheet gets no out
     * time and stays open; any positive hours give it an out time of now.
     */
    static void timesheet(long id, float hours) {
        Timesheet timesheet = new Timesheet(id);
        timesheet.setJobId(21);
        timesheet.setEmployeeId(3);
        timesheet.setDate(DateTime.now());
        timesheet.setInTime(DateTime.now().minusMinutes(90));
        timesheet.setOutTime(hours > 0 ? DateTime.now() : null);
        timesheet.setHours(hours);
        timesheet.setUpdatedAt(DateTime.now());
        timesheet.setDirty(Dirty.ADDED);
        TimeClockInjection.getTimesheetRepository(app()).insertOrUpdate(timesheet).blockingAwait();
        TimesheetLocation location = new TimesheetLocation(id + 1);
        location.setTimesheetId(id);
        location.setLatitude(30.26);
        location.setLongitude(-97.74);
        location.setDescription("Clock in " + hours);
        location.setTime(DateTime.now());
        location.setUpdatedAt(DateTime.now());
        location.setDirty(Dirty.ADDED);
        TimeClockInjection.provideTimesheetLocationRepository(app()).insertOrUpdate(location).blockingAwait();
    }

    @Test
    public void finishedTimesheetsGoUpAndTheirGpsStampsFollowWithTheServerId() {
        signIn();
        long localId = System.currentTimeMillis();
        timesheet(localId, 0);
        // The sheets use ids localId and localId + 2, so their stamps are localId + 1 and localId
        // + 3.
        timesheet(localId + 2, 1.5f);
        // Of the two stamps, only the one belonging to the finished sheet is returned by the date
        // query.
        assertEquals(Arrays.asList(localId + 3), TimeClockInjection.provideTimesheetLocationRepository(app())
                .queryLocal(new GetTimesheetsByDateSqlSpecification(DateTime.now(), 3)).blockingFirst()
                .stream().map(TimesheetLocation::getId).collect(Collectors.toList()));

        assertEquals(2, sync());

        // Only the finished sheet is uploaded, with its 1.5 hours.
        assertEquals(1, server.list("time_sheets").size());
        JsonObject sheet = server.list("time_sheets").get(0);
        assertEquals(1.5, sheet.get("hours").getAsDouble(), 0.001);
        assertEquals(1, server.list("geo_locations").size());
        JsonObject stamp = server.list("geo_locations").get(0);
        assertEquals("Clock in 1.5", stamp.get("description").getAsString());
        // The stamp is sent with the timesheet id the server assigned, not the local one.
        assertEquals(sheet.get("id").getAsLong(), stamp.get("time_sheet_id").getAsLong());
        // The open sheet and its stamp keep the stored dirty value 1.
        assertEquals("1", column("timesheets", localId, "dirty"));
        assertEquals("1", column("timesheetLocations", localId + 1, "dirty"));
    }

    @Test
    public void offlineOrARevokedTokenFailsTheSyncWithStatus5() {
        // Going offline fails the sync before any profile call, and leaves the last sync time
        // unchanged. With the network back, an unknown token also fails it and opens the re-login
        // screen.
        MainActivity main = startMain();
        AppPreferences preferences = new AppPreferences(app());
        long lastSync = preferences.getLastSyncDate();
        // Used to prove that the offline sync made no request to the server.
        int profileCalls = server.requests("/api/v1/user_profile.json").size();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline; the original is kept so
        // it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(5, sync());
        assertEquals(profileCalls, server.requests("/api/v1/user_profile.json").size());
        assertEquals(lastSync, preferences.getLastSyncDate());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A random token that the server does not know.
        Hawk.put("access_token", UUID.randomUUID().toString());
        assertEquals(5, sync());
        assertEquals(lastSync, preferences.getLastSyncDate());
        // The rejected token sends the user to the re-login screen.
        assertEquals(ReloginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerListReloadsWhenASyncFinishes() {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_customers);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The seed gives three customers; the list must reach four after the sync without any
        // other action.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        JsonObject customer = new JsonObject();
        customer.addProperty("contact_first_name", "Zed");
        customer.addProperty("tags", "");
        server.store("customers", customer);

        assertEquals(2, sync());
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
    }
}
