/*
 * Maps SyncObjectData models to rows of the sync_object table, identified by the id column. Writes
 * use the model's generateContentValuesFromObject, and reads build one SyncObjectData per cursor
 * row through BaseDao's list helper. For batch saves through BaseDao.insertOrUpdate, each object
 * is first updated by id and inserted only if that touched no row.
 */
package com.app.bribedor.sqlite.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.bribedor.models.SyncObjectData;

import java.util.List;

public class SyncObjectDataDao extends BaseDao<SyncObjectData> {


    public static final String TABLE_NAME = "sync_object";

    public static final String COLUMN_ID = "id";

    public SyncObjectDataDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public long insert(SyncObjectData syncObjectData) {
        // Returns 0 for a null object, which differs from the -1 SQLite gives when an insert
        // fails.
        if (syncObjectData == null) {
            return 0;
        }
        return database.insert(TABLE_NAME, null, syncObjectData.generateContentValuesFromObject());
    }

    @Override
    public SyncObjectData get(long id) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public boolean delete(SyncObjectData syncObjectData) {
        boolean isDeleted = false;
        if (syncObjectData == null) {
            return false;
        }
        // Id is concatenated into the condition with no bound arguments; any removed row makes the
        // result true.
        long result = database.delete(TABLE_NAME, COLUMN_ID + " = " + syncObjectData.getId(), null);
        if (result != 0) {
            isDeleted = true;
        }
        return isDeleted;
    }

    public void delete(String where, String[] whereArgs) {
        // Free-form delete whose affected-row count is not returned.
        database.delete(TABLE_NAME, where, whereArgs);
    }

    @Override
    public boolean update(SyncObjectData syncObjectData) {
        boolean isUpdated = false;
        if (syncObjectData == null) {
            return false;
        }
        // False when no row carries this id, in which case nothing is written.
        long result = database.update(TABLE_NAME, syncObjectData.generateContentValuesFromObject(), COLUMN_ID + " = " + syncObjectData.getId(), null);
        if (result != 0) {
            isUpdated = true;
        }
        return isUpdated;
    }

    @Override
    public boolean update(SyncObjectData syncObjectData, long id) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public List<SyncObjectData> getAll() {
        // With every filter argument null, the whole table is returned.
        List<SyncObjectData> syncObjectData = getListFromCursorAndCloseIt(database.query(TABLE_NAME, null, null, null, null, null, null));
        return syncObjectData;
    }

    @Override
    public List<SyncObjectData> getAll(String where, String[] whereArgs, String groupBy, String having, String orderBy) {
        List<SyncObjectData> syncObjectData = getListFromCursorAndCloseIt(database.query(TABLE_NAME, null, where, whereArgs, groupBy, having, orderBy));
        return syncObjectData;
    }

    @Override
    protected int insertOrUpdateInTransactionMode(SyncObjectData syncObjectData) {
        // Update comes first; a result of 0 means no row had this id, so an insert follows and
        // counts 1 on success or 0 on failure, otherwise the updated-row count is returned.
        int result = database.update(TABLE_NAME, syncObjectData.generateContentValuesFromObject(), COLUMN_ID + "=" + syncObjectData.getId(), null);
        int itemsUpdated = 0;
        if (result == 0) {
            long rowId = database.insert(TABLE_NAME, null, syncObjectData.generateContentValuesFromObject());
            if (rowId != -1) {
                itemsUpdated++;
            }
        } else {
            itemsUpdated += result;
        }
        return itemsUpdated;
    }

    @Override
    protected SyncObjectData generateObjectFromCursor(Cursor cursor) {
        // Null is returned only for a null cursor and is then dropped by the base list helper.
        return cursor != null ? new SyncObjectData(cursor) : null;
    }
}
