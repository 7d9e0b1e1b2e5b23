/*
 * Stores BeforeAfterPhoto records in the beforeAfterPhotos SQLite table as the local data source.
 * Reads turn rows into photos through the cursor mapper handed to the superclass, and writes turn
 * photos into ContentValues through the second mapper; both mappers share column names. Query,
 * update and delete calls choose their SQL by the runtime type of the Specification, and for an
 * unhandled type they throw RuntimeException before any Rx type is built. The work behind each
 * returned Single or Completable runs only on subscription.
 */
package com.app.bribedor.framework.beforeafter.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.beforeafter.UpdateBeforeAfterPhotoByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

public class BeforeAfterPhotoSQLiteDataSource extends SQLiteDataSource<BeforeAfterPhoto> {

    private Mapper<BeforeAfterPhoto, ContentValues> contentValuesMapper;

    public BeforeAfterPhotoSQLiteDataSource(SQLiteDatabase db,
                                            Mapper<Cursor, BeforeAfterPhoto> fromCursorMapper,
                                            Mapper<BeforeAfterPhoto, ContentValues> contentValuesMapper) {
        super(db, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<BeforeAfterPhoto> get(final long id) {
        return Single.fromCallable(() -> {
            // Try-with-resources closes the cursor once the mapper returns, so the mapper must
            // copy every value out before then.
            try (Cursor cursor = database.rawQuery("SELECT * FROM beforeAfterPhotos WHERE id=" + id, new String[0])) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Observable<List<BeforeAfterPhoto>> query(Specification specification) {
        // Job-id specifications already carry their SQL, while the generic not-synced
        // specification is rewritten into its SQL form for this table.
        if (specification instanceof BeforeAfterPhotosByJobIdSqlSpecification) {
            return getListObservable((SqlSpecification) specification);

        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("beforeAfterPhotos"));

        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(BeforeAfterPhoto item) {
        return Completable.create(emitter -> {
            // The stored row is looked up inside the emitter, so the freshness check happens at
            // subscription time rather than when insertOrUpdate is called.
            BeforeAfterPhoto existingPhoto = getBeforeAfterPhoto(item.getId());
            // Skip the write unless the incoming item is newer than the stored one
            if (existingPhoto != null && !item.getUpdatedAt().isAfter(existingPhoto.getUpdatedAt())) {
                // Equal timestamps also skip the write. If the stored and incoming updatedAt are
                // both T, isAfter is false and the Completable completes with no change. Only a
                // later incoming value is written, and a missing row is always written.
                emitter.onComplete();
            } else {
                Timber.d("INSERT_OR_UPDATE: %s", item);
                try {
                    ContentValues values = contentValuesMapper.map(item);
                    // CONFLICT_REPLACE lets one call cover both cases: a row that conflicts on a
                    // unique or primary key is replaced, and otherwise a new row is inserted.
                    long result = database.insertWithOnConflict("beforeAfterPhotos", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE);

                    // insertWithOnConflict returns -1 when the row could not be written, and that
                    // result is turned into an error rather than a silent completion.
                    if (result > -1) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("Record could not be inserted into the table. Item: " + item));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                    Timber.e(e, "Error BeforeAfterSQLiteDataSource.insertOrUpdate(%s)", item);
                }
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateBeforeAfterPhotoByLocalIdSpecification) {
            UpdateBeforeAfterPhotoByLocalIdSpecification specificationUpdateById = (UpdateBeforeAfterPhotoByLocalIdSpecification) specification;
            return Completable.fromAction(() -> {
                // The server photo's full values, including its id, overwrite the row holding the
                // local id, so afterwards that row is keyed by the server id.
                ContentValues values = contentValuesMapper.map(specificationUpdateById.getServerPhoto());
                database.update("beforeAfterPhotos",
                        values,
                        "id = " + specificationUpdateById.getLocalId(),
                        null);
            });
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            UpdatePropertyIdSpecification idSpecification = (UpdatePropertyIdSpecification) specification;
            // The values are built when insertOrUpdate is called, but the update runs only on
            // subscription. It moves every photo that points at the local property id to the new
            // id.
            ContentValues values = new ContentValues();
            values.put("propertyId", idSpecification.getNewId());
            return Completable.fromAction(() -> database.update("beforeAfterPhotos",
                    values,
                    "propertyId = " + idSpecification.getLocalId(),
                    null));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(BeforeAfterPhoto item) {
        return Completable.fromAction(() -> database.delete("beforeAfterPhotos",
                "id = " + item.getId(),
                null));
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification byIdSpecification = (ObjectByIdSpecification) specification;
            return Completable.fromAction(() -> database.delete("beforeAfterPhotos",
                    "id = " + byIdSpecification.getId(),
                    null));

        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Returns null instead of mapping when no row matches, and insertOrUpdate treats that as a new
     * photo to insert.
     */
    private BeforeAfterPhoto getBeforeAfterPhoto(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM beforeAfterPhotos WHERE id=" + id, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            } else {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        }
    }
}
