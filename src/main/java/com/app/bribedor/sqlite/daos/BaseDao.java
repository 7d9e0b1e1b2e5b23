/*
 * Base for table access objects over one SQLiteDatabase given at construction: subclasses supply
 * row mapping and single-row operations, while this class wraps their per-row upsert in one
 * transaction, turns query cursors into lists, and stores DateTime values as strings.
 */
package com.app.bribedor.sqlite.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class BaseDao<T> {
    protected SQLiteDatabase database;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    public abstract long insert(T object);

    public abstract T get(long id);

    public abstract boolean delete(T object);

    public abstract boolean update(T object);

    public abstract boolean update(T object, long id);

    public abstract List<T> getAll();

    public abstract List<T> getAll(String where, String[] whereArgs, String groupBy, String having, String orderBy);

    /**
     * Each item goes through insertOrUpdateInTransactionMode and the row counts it returns are
     * summed; an empty list gives 0.
     */
    public int insertOrUpdate(List<T> list) {

        int itemsUpdated = 0;

        try {
            database.beginTransaction();
            for (T object : list) {
                itemsUpdated += insertOrUpdateInTransactionMode(object);
            }
            // Reached only if no item threw; otherwise endTransaction rolls back every row written
            // so far and the exception propagates to the caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return itemsUpdated;
    }

    protected abstract int insertOrUpdateInTransactionMode(T object);

    protected abstract T generateObjectFromCursor(Cursor cursor);

    /**
     * Retrieves a list of objects from the cursor and closes the cursor.
     */
    protected List<T> getListFromCursorAndCloseIt(Cursor cursor) {
        List<T> list = new ArrayList<T>();

        // A null or empty cursor yields an empty list; in the empty case the finally block still
        // closes the cursor.
        if (cursor == null) {
            return list;
        }
        try {
            if (cursor.getCount() == 0) {
                return list;
            }
            cursor.moveToFirst();
            // do-while because moveToFirst already sits on the first row; rows that
            // generateObjectFromCursor maps to null are left out.
            do {
                T entity = generateObjectFromCursor(cursor);
                if (entity != null) {
                    list.add(entity);
                }
            } while (cursor.moveToNext());
        } finally {
            cursor.close();
        }

        return list;
    }

    protected void putDateIfNotNull(ContentValues verificationCV, String column, DateTime date) {
        if (date != null) {
            verificationCV.put(column, date.toString());
        } else {
            // Null is stored as an empty string, which getDateFromCursor maps back to null, so a
            // missing date survives the round trip.
            verificationCV.put(column, "");
        }
    }

    protected DateTime getDateFromCursor(Cursor cursor, String column) {
        String stringDate = cursor.getString(cursor.getColumnIndex(column));
        if (TextUtils.isEmpty(stringDate)) {
            return null;
        } else {
            // Expects the ISO text written by DateTime.toString in putDateIfNotNull.
            return DateTime.parse(stringDate);
        }
    }
}
