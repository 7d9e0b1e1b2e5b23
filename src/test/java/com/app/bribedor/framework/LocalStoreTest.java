/*
 * Checks the SQLite side of the customer, job, note and property repositories. Each test writes
 * domain objects with insertOrUpdate, blocks until the write completes, then reads back through
 * getLocal or queryLocal with a specification and compares names or ids. The tests cover the
 * updated_at rule for replacing a row, the not-synced queries, the job-by-day filter, and a round
 * trip in which rows downloaded by sync() are marked UPDATED and sent back. Ids go through ids(),
 * which sorts them, so no assertion depends on the order a query returns rows.
 */
package com.app.bribedor.framework;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.Injection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.BaseObject;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/** The local store: CustomSQLiteHelper's tables through the app's SQLite data sources and mappers. */
public class LocalStoreTest extends AppTestCase {

    /**
     * Sorted so that the comparisons with fixed lists ignore the order rows come back in.
     */
    private static List<Long> ids(List<? extends BaseObject> objects) {
        return objects.stream().map(BaseObject::getId).sorted().collect(Collectors.toList());
    }

    private static Customer customer(long id, String name, DateTime updatedAt, Dirty dirty) {
        Customer customer = new Customer(id);
        customer.setContactFirstName(name);
        customer.setTags(new ArrayList<>());
        customer.setUpdatedAt(updatedAt);
        customer.setDirty(dirty);
        return customer;
    }

    /**
     * updatedAt starts equal to the start date; the first test overrides it with its own offsets.
     */
    private static Job job(long id, String name, DateTime start, Dirty dirty) {
        Job job = new Job(id);
        job.setName(name);
        job.setStartDate(start);
        job.setUpdatedAt(start);
        job.setDirty(dirty);
        return job;
    }

    @Test
    public void aRowReplacesTheStoredOneOnlyWhenItsUpdatedAtIsLater() {
        CustomerRepository customers = CustomerInjection.getCustomerRepository(app());
        JobRepository jobs = Injection.getJobRepository(app());
        NoteRepository notes = NoteInjection.getNoteRepository(app());
        // Milliseconds are zeroed, so offsets of whole seconds compare cleanly and "Same second"
        // gets exactly the stored timestamp.
        DateTime time = DateTime.now().withMillisOfSecond(0);
        String[] names = {"First", "Older", "Same second", "Later"};
        // Paired with names by index: offsets in seconds from time.
        int[] seconds = {0, -1, 0, 1};
        for (int i = 0; i < names.length; i++) {
            customers.insertOrUpdate(customer(5, names[i], time.plusSeconds(seconds[i]), Dirty.SYNCED)).blockingAwait();
            Job job = job(5, names[i], time, Dirty.SYNCED);
            job.setUpdatedAt(time.plusSeconds(seconds[i]));
            jobs.insertOrUpdate(job).blockingAwait();
            Note note = new Note(5);
            note.setText(names[i]);
            note.setUpdatedAt(time.plusSeconds(seconds[i]));
            notes.insertOrUpdate(note).blockingAwait();
            // Trace: "First" is stored at +0. "Older" at -1 and "Same second" at +0 are not later,
            // so "First" stays. "Later" at +1 replaces it. That gives "First" for i of 0 to 2 and
            // "Later" for i of 3.
            String kept = i < 3 ? "First" : "Later";
            assertEquals(kept, customers.getLocal(5).blockingGet().getContactFirstName());
            assertEquals(kept, jobs.getLocal(5).blockingGet().getName());
            // Notes are read through an inline SqlSpecification lambda that returns the raw query.
            assertEquals(kept, notes.queryLocal((SqlSpecification) () -> "SELECT * FROM notes WHERE id = 5").blockingFirst().get(0).getText());
        }
    }

    @Test
    public void theNotSyncedSpecificationsReturnTheDirtyRows() {
        CustomerRepository customers = CustomerInjection.getCustomerRepository(app());
        JobRepository jobs = Injection.getJobRepository(app());
        for (Dirty dirty : Dirty.values()) {
            // Each Dirty value gets one customer and one job with id 10 plus its ordinal.
            customers.insertOrUpdate(customer(10 + dirty.ordinal(), dirty.name(), DateTime.now(), dirty)).blockingAwait();
            jobs.insertOrUpdate(job(10 + dirty.ordinal(), dirty.name(), DateTime.now(), dirty)).blockingAwait();
        }
        // The job is SYNCED as a whole, but its start date is marked UPDATED.
        Job moved = job(20, "Moved", DateTime.now(), Dirty.SYNCED);
        moved.setDirtyStartDate(DirtyStartDate.UPDATED);
        jobs.insertOrUpdate(moved).blockingAwait();

        // Only the rows for ordinals 1 to 3 count as not synced; id 10 is left out.
        List<Long> dirty = Arrays.asList(11L, 12L, 13L);
        assertEquals(dirty, ids(customers.queryLocal(new GetNotSyncedObjectsSpecification()).blockingFirst()));
        assertEquals(dirty, ids(jobs.queryLocal(new GetNotSyncedObjectsSpecification()).blockingFirst()));
        // The start-date specification finds only the job whose start date alone is dirty, not the
        // rows from the loop.
        assertEquals(Arrays.asList(20L), ids(jobs.queryLocal(new GetNotSyncedJobsByStartDateSpecification()).blockingFirst()));
    }

    @Test
    public void jobsByDateAndFilterKeepTheDayTheFilterAndTheUsersOwnJobs() {
        User user = signIn();
        JobRepository jobs = Injection.getJobRepository(app());
        DateTime day = DateTime.now().withTime(12, 0, 0, 0);
        // Columns: id, hours after midnight of today, status, type, employee name, crew name; 12 -
        // 24 and 12 + 24 put rows 6 and 7 at noon on the day before and the day after.
        Object[][] rows = {
                {1, 10, JobStatus.ACTIVE, JobType.JOB, "Sam Rivera", "Crew B"},
                {2, 11, JobStatus.COMPLETED, JobType.JOB, "Sam Rivera", "Crew A"},
                {3, 12, JobStatus.ACTIVE, JobType.TASK, "Sam Rivera", "Crew A"},
                {4, 13, JobStatus.ACTIVE, JobType.JOB, "Kim Lo", "Crew B"},
                {5, 14, JobStatus.ACTIVE, JobType.JOB, "Kim Lo", "Crew A"},
                {6, 12 - 24, JobStatus.ACTIVE, JobType.JOB, "Sam Rivera", "Crew A"},
                {7, 12 + 24, JobStatus.ACTIVE, JobType.JOB, "Sam Rivera", "Crew A"}};
        for (Object[] row : rows) {
            Job job = job((int) row[0], "Job", day.withHourOfDay(0).plusHours((int) row[1]), Dirty.SYNCED);
            job.setStatus((JobStatus) row[2]);
            job.setType((JobType) row[3]);
            job.setEmployeeName((String) row[4]);
            job.setCrewName((String) row[5]);
            jobs.insertOrUpdate(job).blockingAwait();
        }
        JobFilter filter = new JobFilter();
        filter.setStatuses(Arrays.asList(JobStatus.ACTIVE));
        filter.setTypes(Arrays.asList(JobType.JOB));
        // An empty crew list is passed, so rows are not picked by crew through the filter.
        filter.setCrews(new ArrayList<>());

        List<Job> found = jobs.queryLocal(new JobByDateAndFilterSqlSpecification(day, user, filter)).blockingFirst();

        // Rows 2 (COMPLETED), 3 (TASK), 6 and 7 (other days) fail the day or the filter. Of the
        // remaining rows 1, 4 and 5, only row 4 (Kim Lo, Crew B) is dropped for the signed-in
        // user.
        assertEquals(Arrays.asList(1L, 5L), ids(found));
    }

    @Test
    public void aDownloadedRowGoesBackToTheServerAsItCame() {
        signIn();
        assertEquals(2, sync());
        // Server copies taken right after the first sync, to compare with what comes back.
        JsonObject customerBefore = server.get("customers", 2);
        JsonObject propertyBefore = server.get("properties", 12);
        CustomerRepository customers = CustomerInjection.getCustomerRepository(app());
        Customer customer = customers.getLocal(2).blockingGet();
        // Marking UPDATED with a new updated_at makes the next sync send the row back unchanged
        // otherwise.
        customer.setDirty(Dirty.UPDATED);
        customer.setUpdatedAt(DateTime.now());
        customers.insertOrUpdate(customer).blockingAwait();
        PropertyRepository properties = PropertyInjection.provideRepository(app());
        Property property = properties.getLocal(12).blockingGet();
        property.setDirty(Dirty.UPDATED);
        property.setUpdatedAt(DateTime.now());
        properties.insertOrUpdate(property).blockingAwait();

        assertEquals(2, sync());

        JsonObject customerAfter = server.get("customers", 2);
        JsonObject propertyAfter = server.get("properties", 12);
        for (JsonObject object : new JsonObject[]{customerBefore, propertyBefore, customerAfter, propertyAfter}) {
            // updated_at was changed locally on purpose, so it is the one field left out of the
            // comparison.
            object.remove("updated_at");
        }
        // Every other field must survive the trip from server to local store and back.
        assertEquals(customerBefore, customerAfter);
        assertEquals(propertyBefore, propertyAfter);
    }
}
