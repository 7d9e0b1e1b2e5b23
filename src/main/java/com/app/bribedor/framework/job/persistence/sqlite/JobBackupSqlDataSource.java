/*
 * Stores and reads JobBackup records, a job id paired with a start date, in the jobBackup table,
 * keyed by the jobId column. Reads pass a positioned cursor to the nested cursor mapper, and
 * writes turn the object into column values through the nested ContentValues mapper, so the two
 * mappers must use the same column names. insertOrUpdate first runs the synchronous getJobBackup
 * lookup and then chooses between insert and update. All database work sits inside Rx sources, so
 * it runs on subscription rather than when a method is called.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.app.bribedor.framework.job.model.JobBackup;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

public class JobBackupSqlDataSource extends SQLiteDataSource<JobBackup> {

    private static final String TAG = JobBackupSqlDataSource.class.getSimpleName();

    /**
     * Turns a JobBackup into column values, used by both the insert branch and the update branch
     * of insertOrUpdate.
     */
    private Mapper<JobBackup, ContentValues> contentValuesMapper;

    public JobBackupSqlDataSource(SQLiteDatabase database, FromCursorMapper<JobBackup> fromCursorMapper, Mapper<JobBackup, ContentValues> mapper) {
        super(database, fromCursorMapper);
        this.database = database;
        this.fromCursorMapper = fromCursorMapper;
        this.contentValuesMapper = mapper;
    }

    @Override
    public Single<JobBackup> get(long id) {
        // The query runs on each subscription, and the result is read from the first row returned
        // for the given jobId.
        return Single.fromCallable(() -> {
            // try-with-resources closes the cursor once the mapper returns, so the mapped
            // JobBackup must not keep a reference to the cursor.
            try (Cursor cursor = database.rawQuery("SELECT * FROM jobBackup WHERE jobId=" + id, new String[]{})) {
                cursor.moveToFirst();
                return (fromCursorMapper.map(cursor));
            }
        });
    }

    @Override
    public Observable<List<JobBackup>> query(Specification specification) {
        throw new RuntimeException("Not implemented");
    }


    @Override
    public Completable insertOrUpdate(JobBackup object) {
        // The log line is written when the method is called, but the lookup and the write happen
        // only when the Completable is subscribed, and again on each subscription.
        Log.d(TAG, "INSERT_OR_UPDATE: " + object);
        return Completable.fromAction(() -> {
            // Looking up the stored row decides the branch: null means no row has this jobId, so a
            // new one is inserted, and otherwise the existing row is updated.
            JobBackup jobBackup = getJobBackup(object.getJobId());

            long result;
            if (jobBackup == null) {
                result = database.insert("jobBackup", null, contentValuesMapper.map(object));
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, so a positive
                // result means the row was added.
                Log.d(TAG, "-- inserted: " + (result > 0));
            } else {
                // The where clause uses the stored row's jobId, which equals the object's jobId
                // because the lookup was keyed by it.
                result = database.update("jobBackup", contentValuesMapper.map(object), "jobId=" + jobBackup.getJobId(), null);
                // update returns the number of rows changed, so a value above zero means at least
                // one row was rewritten.
                Log.d(TAG, "-- updated: " + (result > 0));
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public Completable delete(JobBackup object) {
       return Completable.fromAction(() -> {
           // Removes every jobBackup row whose jobId matches the given object's jobId.
           database.delete("jobBackup", "jobId = " + object.getJobId(), null);
        });
    }

    @Override
    public Completable delete(Specification specification) {
        throw new RuntimeException("Not implemented");
    }

    /**
     * Synchronous helper for insertOrUpdate, run inside that method's action. It returns null when
     * no row has this jobId, which tells the caller to insert.
     */
    private JobBackup getJobBackup(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM jobBackup WHERE jobId=" + id, null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        }
    }

    /**
     * Builds a JobBackup from the row the cursor is on by reading the jobId and startDate columns
     * by name. The caller must already have moved the cursor onto a row.
     */
    public static class JobBackupCursorMapper extends FromCursorMapper<JobBackup> {

        @Override
        public JobBackup map(Cursor cursor) {
            long jobId = getLong(cursor, "jobId");
            DateTime startDate = stringToDate(getString(cursor, "startDate"));
            return new JobBackup(jobId, startDate);
        }
    }

    /**
     * Writes jobId and startDate, the date turned into a string, which are the same two columns
     * the cursor mapper reads back.
     */
    public static class JobBackupContentValuesMapper extends BaseMapper<JobBackup, ContentValues> {

        @Override
        public ContentValues map(JobBackup obj) {
            ContentValues values = new ContentValues();
            values.put("jobId", obj.getJobId());
            values.put("startDate", dateToString(obj.getStartDate()));
            return values;
        }
    }

}
