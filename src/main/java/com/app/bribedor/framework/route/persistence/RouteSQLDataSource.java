/*
 * SQLite source for the routes table. Lists come from SqlSpecifications such as
 * RoutesByDateSpecification through the inherited getListObservable, and single rows come from
 * get. insertOrUpdate reads the stored row and writes only when it is missing or the incoming
 * updatedAt is later, so an equal or older incoming route leaves the row as it is. All work is
 * deferred until subscription and runs on whatever scheduler the caller picks.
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
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RouteSQLDataSource extends SQLiteDataSource<Route> {

    /**
     * Tag for the debug log of accepted writes.
     */
    private static final String TAG = RouteSQLDataSource.class.getSimpleName();

    private Mapper<Route, ContentValues> contentValuesMapper;

    public RouteSQLDataSource(SQLiteDatabase database, Mapper<Cursor, Route> fromCursorMapper,
                              Mapper<Route, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Observable<List<Route>> query(Specification specification) {
        if (!(specification instanceof SqlSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        return getListObservable((SqlSpecification) specification);
    }

    @Override
    public Single<Route> get(long id) {
        // The cursor is closed by try-with-resources after the row is mapped, even if mapping
        // throws.
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM routes WHERE id=" + id, new String[]{})) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Route item) {
        return Completable.fromAction(() -> {
            // Example: stored updatedAt 09:00 and incoming 09:30 means a write; incoming 08:45 or
            // exactly 09:00 means no write, because isAfter is strict.
            Route storedItem = getRoute(item.getId());
            if (storedItem == null || item.getUpdatedAt().isAfter(storedItem.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // CONFLICT_REPLACE swaps a conflicting row for the new values as a whole,
                // including the dirty ordinal.
                database.insertWithOnConflict("routes", null, contentValuesMapper.map(item), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Route item) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Specification specification) {
        // Deletion accepts only an ObjectByIdSpecification, whose id goes into the WHERE clause.
        if (!(specification instanceof ObjectByIdSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        return Completable.fromAction(() ->
                database.delete("routes", "id = " + ((ObjectByIdSpecification) specification).getId(), null));
    }

    /**
     * A null result when no row matches lets insertOrUpdate treat the route as new.
     */
    private Route getRoute(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM routes WHERE id=" + id, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            }
            cursor.moveToFirst();
            return fromCursorMapper.map(cursor);
        }
    }

}
