/*
 * Stores properties in the SQLite properties table, reading rows through the cursor mapper and
 * writing them through the content-values mapper. get, insertOrUpdate and delete wrap their
 * database work in fromCallable or fromAction, so it runs only on subscription, but an unsupported
 * specification type throws at once. query hands SQL specifications to the inherited
 * getListObservable, and a single-item write keeps whichever version has the later updatedAt.
 * Specification-driven updates replace a local row with the server copy, move properties to a new
 * customer id, or flag rows that lack coordinates.
 */
package com.app.bribedor.framework.property.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdateCustomerIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.property.UpdatePropertyByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PropertySQLDataSource extends SQLiteDataSource<Property> {
    private static final String TAG = "PropertySQLDataSource";
    /**
     * Kept apart from the inherited cursor mapper because writes need the opposite direction, from
     * Property to column values.
     */
    private Mapper<Property, ContentValues> contentValuesMapper;

    public PropertySQLDataSource(SQLiteDatabase database,
                                 Mapper<Cursor, Property> fromCursorMapper,
                                 Mapper<Property, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Property> get(long id) {
        // A missing row fails the Single with an exception naming the id, whereas the private
        // getProperty helper returns null in that case.
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM properties"
                    + " WHERE id=" + id, new String[]{})) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    return fromCursorMapper.map(cursor);
                } else {
                    throw new Exception("Property item with id:" + id + " not found");
                }
            }
        });
    }

    @Override
    public Observable<List<Property>> query(Specification specification) {
        // Any SqlSpecification runs as given. A GetNotSyncedObjectsSpecification that is not SQL
        // is turned into the shared not-synced query for this table. Because the SQL check comes
        // first, a specification that is both runs as its own SQL.
        if (specification instanceof SqlSpecification) {
            SqlSpecification querySqlSpecification = (SqlSpecification) specification;
            return getListObservable(querySqlSpecification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("properties"));
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable insertOrUpdate(Property item) {
        return Completable.fromAction(() -> {
            Property storedItem = getProperty(item.getId());
            // Writes only when no row exists or the incoming item is strictly newer; with equal
            // timestamps the stored row is kept unchanged.
            if (storedItem == null || item.getUpdatedAt().isAfter(storedItem.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // CONFLICT_REPLACE replaces the whole row when the id already exists, so every
                // column, including the dirty state, comes from the incoming item.
                database.insertWithOnConflict("properties", null, contentValuesMapper.map(item),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdatePropertyByLocalIdSpecification) {
            UpdatePropertyByLocalIdSpecification updateByLocalIdSpecification = (UpdatePropertyByLocalIdSpecification) specification;
            // Overwrites the row at the local id with the server copy's columns; because the
            // mapped values include the id, that row's id column is set to the server property's
            // id.
            return Completable.fromAction(() ->
                    database.update("properties",
                            contentValuesMapper.map(updateByLocalIdSpecification.getServerProperty()),
                            "id = " + updateByLocalIdSpecification.getLocalId(), null));
        } else if (specification instanceof UpdateCustomerIdSpecification) {
            UpdateCustomerIdSpecification updateCustomerIdSpecification = (UpdateCustomerIdSpecification) specification;
            // The values are built when this method is called, but the update runs on subscription
            // and points every property whose customerId equals the old local id at the new id.
            ContentValues data = new ContentValues();
            data.put("customerId", updateCustomerIdSpecification.getNewId());

            return Completable.fromAction(() ->
                    database.update("properties",
                            data,
                            "customerId = " + updateCustomerIdSpecification.getLocalId(), null));
        } else if (specification instanceof UpdateNotGeoCodedSqlSpecification) {
            UpdateNotGeoCodedSqlSpecification updateNotGeoCodedSpecification = (UpdateNotGeoCodedSqlSpecification) specification;

            // Runs the flagging statement with execSQL because it is an UPDATE rather than a row
            // query, so no cursor is involved.
            return Completable.fromAction(() -> database.execSQL(updateNotGeoCodedSpecification.toSQLRequest()));
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(Property item) {
        // Matches on the item's id alone; no other field is compared before the row is removed.
        return Completable.fromAction(() ->
                database.delete("properties",
                        "id = " + item.getId(), null));
    }

    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification objectByIdSpecification = (ObjectByIdSpecification) specification;
            return Completable.fromAction(() ->
                    database.delete("properties",
                            "id = " + objectByIdSpecification.getId(), null));
        }
        throw new RuntimeException("Not implemented yet");
    }

    /**
     * Synchronous helper for insertOrUpdate that returns null when the id is absent, so the caller
     * treats the item as a new row. It passes null selection arguments where get passes an empty
     * array; both mean no bound parameters.
     */
    private Property getProperty(long id) {
        try (Cursor c = database.rawQuery("SELECT * FROM properties"
                + " WHERE id=" + id, null)) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                return fromCursorMapper.map(c);
            } else {
                return null;
            }
        }
    }
}
