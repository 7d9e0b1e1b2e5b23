/*
 * Keeps photos in the local photos table, using the inherited database and cursor mapper to read
 * and PhotoContentValuesMapper to turn photos into rows. Each read or write is wrapped in a
 * Single, Observable or Completable, so no SQL runs until subscription, but an unsupported
 * specification throws as soon as the method is called. getPhoto is the shared single-row lookup
 * behind both get and the freshness check in insertOrUpdate.
 */
package com.app.bribedor.framework.photo.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.photo.UpdatePhotoByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PhotoSQLDataSource extends SQLiteDataSource<Photo> {

    private static final String TAG = "PhotoSQLDataSource";

    private Mapper<Photo, ContentValues> contentValuesMapper;

    public PhotoSQLDataSource(SQLiteDatabase database, Mapper<Cursor, Photo> fromCursorMapper, Mapper<Photo, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Photo> get(long id) {
        // When no row has this id, getPhoto returns null, and Single.fromCallable then signals a
        // NullPointerException error instead of emitting a value.
        return Single.fromCallable(() -> getPhoto(id));
    }

    @Override
    public Observable<List<Photo>> query(Specification specification) {
        // A SqlSpecification such as GetPhotosByPropertyIdSqlSpecification supplies its own SQL,
        // while the generic not-synced request is translated into the shared SQL specification for
        // the photos table.
        if (specification instanceof SqlSpecification) {
            SqlSpecification sqlSpecification = (SqlSpecification) specification;

            return getListObservable(sqlSpecification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("photos"));
        }
        else
            throw new RuntimeException("Specification not implemented yet.");
    }

    @Override
    public Completable insertOrUpdate(Photo photo) {
        return Completable.fromAction(
                () -> {
                    // When a stored row exists, both updatedAt values must be non-null or the
                    // comparison throws. Example: with a stored 10:00 and an incoming 10:05, the
                    // row is replaced, but an incoming 10:00 or earlier is skipped because isAfter
                    // is strict.
                    Photo obj = getPhoto(photo.getId());
                    // Write only when the photo is new or newer than the stored one
                    if (obj == null || photo.getUpdatedAt().isAfter(obj.getUpdatedAt())) {
                        Log.d(TAG, "INSERT_OR_UPDATE: " + photo);
                        // CONFLICT_REPLACE removes the conflicting row and inserts the new values
                        // instead of failing the insert.
                        database.insertWithOnConflict("photos", null, contentValuesMapper.map(photo), SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
        );
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdatePhotoByLocalIdSpecification) {
            UpdatePhotoByLocalIdSpecification updatePhotoByLocalIdSpecification = (UpdatePhotoByLocalIdSpecification) specification;

            return Completable.fromAction(() -> {
                // Overwrites the row that still carries the local id with the server's copy, and
                // because the mapped values include id, the row takes the server's id from then
                // on.
                ContentValues values = contentValuesMapper.map(updatePhotoByLocalIdSpecification.getServerPhoto());
                database.update("photos", values, "id = " + updatePhotoByLocalIdSpecification.getLocalId(), null);
            });
        } else if (specification instanceof UpdatePropertyIdSpecification) {
            UpdatePropertyIdSpecification updatePropertyIdSpecification = (UpdatePropertyIdSpecification) specification;
            // The values are prepared when this method is called, but the update runs only on
            // subscription, moving every photo that points at the local property id to the new id.
            ContentValues values = new ContentValues();
            values.put("propertyId", updatePropertyIdSpecification.getNewId());

            return Completable.fromAction(() ->
                    database.update("photos", values, "propertyId = " + updatePropertyIdSpecification.getLocalId(), null));
        } else
            throw new RuntimeException("Specification not implemented yet.");
    }

    @Override
    public Completable delete(Photo photo) {
        return Completable.fromAction(() ->
                database.delete("photos", "id = " + photo.getId(), null)
        );
    }

    @Override
    public Completable delete(Specification specification) {
        // Only deletion by id is supported, and the row is removed outright rather than marked
        // through the dirty column.
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification byIdSpecification = (ObjectByIdSpecification) specification;
            Log.d("MY", "Trying to delete Photo with id: " + byIdSpecification.getId());
            return Completable.fromAction(() ->
                    database.delete("photos", "id = " + byIdSpecification.getId(), null)
            );
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    private Photo getPhoto(long itemId) {
        // try-with-resources closes the cursor on both paths. An empty result gives null,
        // otherwise only the first row is mapped.
        try (Cursor cursor = database.rawQuery("SELECT * FROM photos WHERE id=" + itemId, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            } else {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        }
    }

}
