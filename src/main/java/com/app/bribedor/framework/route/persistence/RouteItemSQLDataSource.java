/*
 * SQLite source for the routeItems table. List reads go through the inherited getListObservable
 * for any SqlSpecification, and get reads one row by id. insertOrUpdate looks up the stored row
 * first and writes only when none exists or the incoming updatedAt is later. Each returned Single
 * or Completable does its database work only when subscribed, and no scheduler is chosen here.
 */
package com.app.bribedor.framework.route.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RouteItemSQLDataSource extends SQLiteDataSource<RouteItem> {

    /**
     * Tag for the debug log written on each accepted insert or update.
     */
    private static final String TAG = RouteItemSQLDataSource.class.getSimpleName();

    private Mapper<RouteItem, ContentValues> contentValuesMapper;

    public RouteItemSQLDataSource(SQLiteDatabase database, Mapper<Cursor, RouteItem> fromCursorMapper,
                                  Mapper<RouteItem, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Observable<List<RouteItem>> query(Specification specification) {
        if (!(specification instanceof SqlSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        return getListObservable((SqlSpecification) specification);
    }

    @Override
    public Single<RouteItem> get(long id) {
        // fromCallable defers the query until subscription and emits the mapped row.
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM routeItems WHERE id=" + id, new String[]{})) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(RouteItem item) {
        return Completable.fromAction(() -> {
            // The stored copy decides whether to write. For example, with a stored updatedAt of
            // 10:00, an incoming 10:05 is written, while an incoming 10:00 is skipped because
            // isAfter is strict.
            RouteItem storedItem = getRouteItem(item.getId());
            if (storedItem == null || item.getUpdatedAt().isAfter(storedItem.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // With CONFLICT_REPLACE, a conflicting row is deleted and replaced by the full
                // mapper output, so every column is rewritten.
                database.insertWithOnConflict("routeItems", null, contentValuesMapper.map(item), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(RouteItem item) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Specification specification) {
        // Only an ObjectByIdSpecification is accepted, since its id forms the WHERE clause.
        if (!(specification instanceof ObjectByIdSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // If no row matches the id, nothing is deleted and the Completable still completes.
        return Completable.fromAction(() ->
                database.delete("routeItems", "id = " + ((ObjectByIdSpecification) specification).getId(), null));
    }

    /**
     * Returns null when no row has this id, which insertOrUpdate treats as a plain insert.
     */
    private RouteItem getRouteItem(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM routeItems WHERE id=" + id, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            }
            cursor.moveToFirst();
            return fromCursorMapper.map(cursor);
        }
    }

}
