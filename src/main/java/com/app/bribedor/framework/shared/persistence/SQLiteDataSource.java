/*
 * Base for local data sources that run a SqlSpecification's SQL against an SQLiteDatabase and map
 * each result row to a T with the given cursor mapper.
 */
package com.app.bribedor.framework.shared.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.SqlSpecification;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class SQLiteDataSource<T> implements LocalDataSource<T>{

    private static final String TAG = "SQLiteDataSource";

    protected SQLiteDatabase database;
    protected Mapper<Cursor, T> fromCursorMapper;

    public SQLiteDataSource(SQLiteDatabase database, Mapper<Cursor, T> fromCursorMapper) {
        this.database = database;
        this.fromCursorMapper = fromCursorMapper;
    }

    /**
     * The SQL text is built twice, once for the log on the calling thread and once when the
     * callable runs; no selection arguments are passed, so values must already be in that text.
     * With no scheduler set, the query runs on the subscribing thread, and the cursor is closed
     * once every row has been mapped.
     */
    protected Observable<List<T>> getListObservable(SqlSpecification spec) {
        Log.d(TAG, "Query: " + spec.toSQLRequest());
        return
                Observable.fromCallable(() -> {
                    List<T> data;
                    try (Cursor cursor = database.rawQuery(spec.toSQLRequest(), new String[] {})){
                        data = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            data.add(fromCursorMapper.map(cursor));
                        }
                        Log.d(TAG, "Result: items - " + data + ", cursor count: " + cursor.getCount());
                    }
                    return data;
                });
    }
}
