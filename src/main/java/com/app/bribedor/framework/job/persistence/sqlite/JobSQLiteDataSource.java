/*
 * Reads and writes Job rows in the jobs table. query dispatches on the specification's type.
 * Date-based specifications run a SQL query covering three days, then keep only jobs that start on
 * the browsed day, sorted by status and then start date; other SQL specifications run as given,
 * and not-synced specifications are turned into SQL ones. insertOrUpdate keeps whichever copy has
 * the later updatedAt. All database work is wrapped in Rx sources and runs on subscription.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.exception.ItemNotFoundException;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

public class JobSQLiteDataSource extends SQLiteDataSource<Job> {

    private static final String TAG = "JobSQLiteDataSource";

    /**
     * Converts a Job into column values for insertWithOnConflict.
     */
    private Mapper<Job, ContentValues> cvMapper;

    /**
     * database and fromCursorMapper are fields of the superclass, which this class reads directly.
     */
    public JobSQLiteDataSource(SQLiteDatabase database, FromCursorMapper<Job> cursorMapper, Mapper<Job, ContentValues> cvMapper) {
        super(database, cursorMapper);
        this.cvMapper = cvMapper;
    }

    @Override
    public Single<Job> get(long id) {
        // When no row has this id, the Single signals ItemNotFoundException instead of a value, so
        // subscribers must handle that error.
        return Single.create(emitter -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM " + "jobs" + " WHERE id=" + id, new String[]{})) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    emitter.onSuccess(fromCursorMapper.map(cursor));
                } else {
                    emitter.onError(new ItemNotFoundException("Job with id " + id + " not found"));
                }
            }
        });
    }

    @Override
    public Observable<List<Job>> query(Specification specification) {
        // The two date specifications are checked before the generic SqlSpecification branch
        // because they implement it too; moving that branch up would skip the exact-day filter and
        // the sorting.
        if (specification instanceof JobByDateAndFilterSqlSpecification) {
            JobByDateAndFilterSqlSpecification spec = (JobByDateAndFilterSqlSpecification) specification;
            return getJobsFilteredByBrowsedDate(spec, spec.getDate());
        } else if (specification instanceof JobsByDateAndParentIdSqlSpecification) {
            JobsByDateAndParentIdSqlSpecification spec = (JobsByDateAndParentIdSqlSpecification) specification;
            return getJobsFilteredByBrowsedDate(spec, spec.getDate());
        } else if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            // Not-synced requests are turned into their SQL form for the jobs table.
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("jobs"));
        } else if (specification instanceof GetNotSyncedJobsByStartDateSpecification) {
            return getListObservable(new GetNotSyncedJobsByStartDateSqlSpecification());
        } else {
            // Any other specification fails as soon as query is called, not on subscription.
            throw new IllegalStateException(specification.getClass().getSimpleName() + " is not implemented yet.");
        }
    }

    /**
     * The SQL window spans the day before and the day after. Here each job is kept only if its
     * day, month and year equal those of browsedDate; for example, when browsing the 10th, rows
     * from the 9th and the 11th are fetched and then dropped. Each field is taken in its own
     * DateTime's time zone.
     */
    private Observable<List<Job>> getJobsFilteredByBrowsedDate(SqlSpecification specification, DateTime browsedDate) {
        // Flattening the list into single jobs lets filter and sorted work one job at a time, and
        // toList gathers them back into one list emission.
        return getListObservable(specification)
            .flatMap(Observable::fromIterable)
            .filter(job -> {
                DateTime jobStartDate = job.getStartDate();

                int browsedDateDayOfMonth = browsedDate.dayOfMonth().get();
                int jobStartDayOfMotnh = jobStartDate.dayOfMonth().get();

                int browsedDateDayOfMonthMonth = browsedDate.monthOfYear().get();
                int jobStartDayOfMotnhMonth = jobStartDate.monthOfYear().get();

                int browsedDateDayOfMonthYear = browsedDate.year().get();
                int jobStartDayOfMotnhYear = jobStartDate.year().get();

                return browsedDateDayOfMonth == jobStartDayOfMotnh &&
                        browsedDateDayOfMonthMonth == jobStartDayOfMotnhMonth &&
                        browsedDateDayOfMonthYear == jobStartDayOfMotnhYear;
            }).sorted(this::compareByJobStatusThenByStartDate)
            .toList().toObservable();
    }

    /**
     * Orders first by the declaration order of the JobStatus constants, then by earlier start
     * date, so reordering the JobStatus constants changes how the list is ordered.
     */
    private int compareByJobStatusThenByStartDate (Job job1, Job job2) {
        int statusCompare = Integer.compare(job1.getStatus().ordinal(), job2.getStatus().ordinal());
        if (statusCompare != 0) return statusCompare;
        else return job1.getStartDate().compareTo(job2.getStartDate());
    }

    @Override
    public Completable insertOrUpdate(Job object) {
        return Completable.fromAction(() -> {
            Job jobFromDb = getJob(object.getId());
            // Writes only when no stored row exists or the incoming updatedAt is strictly later;
            // an equal or older timestamp leaves the stored row as it is, so an older copy never
            // overwrites a newer one.
            if (jobFromDb == null || object.getUpdatedAt().isAfter(jobFromDb.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + object);
                // CONFLICT_REPLACE removes a row that conflicts on a unique key and inserts the
                // new one, so the whole row is replaced rather than merged.
                database.insertWithOnConflict("jobs", null, cvMapper.map(object), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable delete(Job object) {
        return Completable.fromAction(() -> {
            database.delete("jobs", "id = " + object.getId(), null);
        });
    }

    @Override
    public Completable delete(Specification specification) {
        // Only ObjectByIdSpecification is supported, and its id is read when the action runs.
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification deleteSpecification = (ObjectByIdSpecification) specification;
            return Completable.fromAction(() ->
                    database.delete("jobs", "id = " + deleteSpecification.getId(), null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Synchronous helper for insertOrUpdate; null means no stored row has this id.
     */
    private Job getJob(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + "jobs" + " WHERE id=" + id, null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        }
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return null;
    }

}
