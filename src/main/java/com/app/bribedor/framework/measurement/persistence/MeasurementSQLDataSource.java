/*
 * Stores measurements in the measurements SQLite table, using the inherited database and cursor
 * mapper for reads and a ContentValues mapper for writes. The Single and Completable results run
 * their SQL only when subscribed. The specification's type decides queries and updates: raw SQL
 * specifications pass straight through, the generic not-synced request becomes a table-specific
 * SQL specification, and the update specifications rewrite ids. Unknown specification types throw
 * at once instead of returning a failing stream.
 */
package com.app.bribedor.framework.measurement.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.bribedor.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.measurement.UpdateMeasurementByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class MeasurementSQLDataSource extends SQLiteDataSource<Measurement> {

    private static final String TAG = MeasurementSQLDataSource.class.getSimpleName();

    /**
     * Used for every write; the database and fromCursorMapper fields come from SQLiteDataSource.
     */
    private Mapper<Measurement, ContentValues> contentValuesMapper;

    public MeasurementSQLDataSource(SQLiteDatabase database,
                                    Mapper<Cursor, Measurement> fromCursorMapper,
                                    Mapper<Measurement, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Measurement> get(long id) {
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM measurements WHERE id=" + id,
                    new String[]{})) {
                // Try-with-resources closes the cursor after mapping, so the mapper must copy
                // everything it needs before it returns.
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Completable delete(Measurement item) {
        return null;
    }

    @Override
    public Observable<List<Measurement>> query(Specification specification) {
        if (specification instanceof SqlSpecification) {
            return getListObservable(((SqlSpecification) specification));
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            // The generic not-synced request is turned into the shared SQL specification for the
            // measurements table.
            GetNotSyncedObjectsSqlSpecification sqlSpecification =
                    new GetNotSyncedObjectsSqlSpecification("measurements");
            return getListObservable(sqlSpecification);
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(Measurement item) {
        return Completable.fromAction(() -> {
            // The stored row is read first, and the write happens only if there is none or the
            // incoming updatedAt is strictly later. With both at 10:00 nothing is written; with
            // the incoming at 10:05 the row is replaced. The item's updatedAt must be non-null
            // whenever a row already exists.
            Measurement localMeasurement = getMeasurement(item.getId());
            if (localMeasurement == null ||
                    item.getUpdatedAt().isAfter(localMeasurement.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // CONFLICT_REPLACE removes the conflicting row and inserts the mapped values, so
                // any column absent from the ContentValues falls back to its default.
                database.insertWithOnConflict("measurements",
                        null, contentValuesMapper.map(item),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }


    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateMeasurementByLocalIdSpecification) {
            UpdateMeasurementByLocalIdSpecification measurementByLocalIdSpecification =
                    (UpdateMeasurementByLocalIdSpecification) specification;
            // The mapped server measurement includes its own id, so the row found by the local id
            // is rewritten with the server id and every other column.
            return Completable.fromAction(() -> database.update("measurements",
                    contentValuesMapper.map(measurementByLocalIdSpecification.getServerMeasurement()),
                    "id = " + measurementByLocalIdSpecification.getLocalId(), null));
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            UpdatePropertyIdSpecification updatePropertyIdSpecification =
                    (UpdatePropertyIdSpecification) specification;
            // The ContentValues are built when this method is called, and only the update waits
            // for subscription. Every measurement that points at the old property id is moved to
            // the new one.
            ContentValues contentValues = new ContentValues();
            contentValues.put("propertyId", updatePropertyIdSpecification.getNewId());
            return Completable.fromAction(() -> database.update("measurements", contentValues,
                    "propertyId = " + updatePropertyIdSpecification.getLocalId(), null));
        } else if (specification instanceof UpdateCustomerIdSpecification) {
            UpdateCustomerIdSpecification updateCustomerIdSpecification =
                    (UpdateCustomerIdSpecification) specification;
            // The same rewrite as for properties, applied to the customerId column.
            ContentValues contentValues = new ContentValues();
            contentValues.put("customerId", updateCustomerIdSpecification.getNewId());
            return Completable.fromAction(() -> database.update("measurements", contentValues,
                    "customerId = " + updateCustomerIdSpecification.getLocalId(), null));
        }
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification byIdSpecification = (ObjectByIdSpecification) specification;
            // Removes the row whose id matches; a missing id deletes nothing and still completes.
            return Completable.fromAction(() ->
                    database.delete("measurements", "id = " + byIdSpecification.getId(), null));
        } else
            throw new RuntimeException("Not implemented yet");
    }

    /**
     * Runs synchronously inside insertOrUpdate's action. A null result means no row has that id,
     * and insertOrUpdate treats that as a new measurement.
     */
    private Measurement getMeasurement(long id) {
        try (Cursor query = database.rawQuery("SELECT * FROM measurements WHERE id=" + id, null)) {
            if (query.getCount() <= 0) {
                return null;
            }
            query.moveToFirst();
            return fromCursorMapper.map(query);
        }
    }
}
