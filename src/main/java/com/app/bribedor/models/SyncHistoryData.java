package com.app.bribedor.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of sync_history: a sync run with its start and finish times (epoch milliseconds) and
 * its status (1 running, 2 finished, 5 failed).
 */
public class SyncHistoryData {

    private long id;
    private long startTime;
    private long finishTime;
    private int syncStatus;

    public SyncHistoryData() {
    }

    public SyncHistoryData(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("id"));
        startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        finishTime = cursor.getLong(cursor.getColumnIndex("finish_time"));
        syncStatus = cursor.getInt(cursor.getColumnIndex("sync_status"));
    }

    /**
     * The id is left out, so an insert gets a new id from the table and an update keeps the row's.
     */
    public ContentValues generateContentValuesFromObject() {
        ContentValues values = new ContentValues();
        values.put("start_time", startTime);
        values.put("finish_time", finishTime);
        values.put("sync_status", syncStatus);
        return values;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
