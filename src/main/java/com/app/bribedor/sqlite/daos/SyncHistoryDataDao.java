/*
 * Reads and writes SyncHistoryData rows in the sync_history table, keyed by the id column. Rows
 * are written from the model's generateContentValuesFromObject and read back by constructing
 * SyncHistoryData from each cursor row inside BaseDao's list helper. The upsert that
 * BaseDao.insertOrUpdate calls tries an update by id first and inserts only when no row matched.
 */
package com.app.bribedor.sqlite.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.bribedor.models.SyncHistoryData;

import java.util.List;

public class SyncHistoryDataDao extends BaseDao<SyncHistoryData> {


    public static final String TABLE_NAME = "sync_history";

    public static final String COLUMN_ID = "id";

    public SyncHistoryDataDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public long insert(SyncHistoryData syncHistoryData) {
        // A null object returns 0 without touching the database, while a failed SQLite insert
        // returns -1, so the two outcomes stay distinguishable.
        if (syncHistoryData == null) {
            return 0;
        }
        return database.insert(TABLE_NAME, null, syncHistoryData.generateContentValuesFromObject());
    }

    @Override
    public SyncHistoryData get(long id) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public boolean delete(SyncHistoryData syncHistoryData) {
        boolean isDeleted = false;
        if (syncHistoryData == null) {
            return false;
        }
        // The id is placed in the where clause itself, so no whereArgs are passed; true means at
        // least one row was removed.
        long result = database.delete(TABLE_NAME, COLUMN_ID + " = " + syncHistoryData.getId(), null);
        if (result != 0) {
            isDeleted = true;
        }
        return isDeleted;
    }

    public void delete(String where, String[] whereArgs) {
        // Deletes by any caller-supplied condition and discards the removed-row count.
        database.delete(TABLE_NAME, where, whereArgs);
    }

    @Override
    public boolean update(SyncHistoryData syncHistoryData) {
        boolean isUpdated = false;
        if (syncHistoryData == null) {
            return false;
        }
        // Rewrites every column the model supplies on the row with a matching id; false when no
        // such row exists.
        long result = database.update(TABLE_NAME, syncHistoryData.generateContentValuesFromObject(), COLUMN_ID + " = " + syncHistoryData.getId(), null);
        if (result != 0) {
            isUpdated = true;
        }
        return isUpdated;
    }

    @Override
    public boolean update(SyncHistoryData syncHistoryData, long id) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public List<SyncHistoryData> getAll() {
        // Null columns, selection, grouping and ordering ask for every column of every row in the
        // order SQLite returns them.
        List<SyncHistoryData> syncHistoryData = getListFromCursorAndCloseIt(database.query(TABLE_NAME, null, null, null, null, null, null));
        return syncHistoryData;
    }

    @Override
    public List<SyncHistoryData> getAll(String where, String[] whereArgs, String groupBy, String having, String orderBy) {
        List<SyncHistoryData> syncHistoryData = getListFromCursorAndCloseIt(database.query(TABLE_NAME, null, where, whereArgs, groupBy, having, orderBy));
        return syncHistoryData;
    }

    @Override
    protected int insertOrUpdateInTransactionMode(SyncHistoryData syncHistoryData) {
        // Example: for an id already stored, update returns 1 and that is returned; for a new id
        // update returns 0, the insert runs and the method yields 1, or 0 if the insert returns
        // -1.
        int result = database.update(TABLE_NAME, syncHistoryData.generateContentValuesFromObject(), COLUMN_ID + "=" + syncHistoryData.getId(), null);
        int itemsUpdated = 0;
        if (result == 0) {
            long rowId = database.insert(TABLE_NAME, null, syncHistoryData.generateContentValuesFromObject());
            if (rowId != -1) {
                itemsUpdated++;
            }
        } else {
            itemsUpdated += result;
        }
        return itemsUpdated;
    }

    @Override
    protected SyncHistoryData generateObjectFromCursor(Cursor cursor) {
        // A null result here is skipped by getListFromCursorAndCloseIt.
        return cursor != null ? new SyncHistoryData(cursor) : null;
    }
}
