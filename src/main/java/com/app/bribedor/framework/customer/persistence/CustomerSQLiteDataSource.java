/*
 * Local SQLite store for customers. Reads turn rows into Customer with the cursor mapper held by
 * the superclass, and writes turn a Customer into ContentValues with the mapper passed here. query
 * picks SQL by specification type and hands it to the inherited getListObservable. Work is wrapped
 * in Single or Completable, so the database is touched only on subscription. insertOrUpdate writes
 * only when the incoming copy is strictly newer, so an older copy never replaces a newer one.
 */
package com.app.bribedor.framework.customer.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.customer.UpdateCustomerByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CustomerSQLiteDataSource extends SQLiteDataSource<Customer> {
    private static final String TAG = CustomerSQLiteDataSource.class.getSimpleName();

    private Mapper<Customer, ContentValues> contentValuesMapper;

    public CustomerSQLiteDataSource(SQLiteDatabase database,
                                    Mapper<Cursor, Customer> fromCursorMapper,
                                    Mapper<Customer, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Customer> get(long id) {
        return Single.fromCallable(() -> {
            // The cursor is closed as soon as the row is mapped. getCustomer below is the variant
            // that returns null when no row matches.
            try (Cursor cursor = database.rawQuery("SELECT * FROM customers WHERE id=" + id, new String[] {})) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Completable delete(Customer item) {
        return null;
    }

    @Override
    public Observable<List<Customer>> query(Specification specification) {
        if (specification instanceof AllCustomersSqlSpecification) {
            // The all-customers and search specifications already carry their SQL and pass
            // straight through. The generic not-synced request is turned into SQL for the
            // customers table.
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("customers"));
        } else if (specification instanceof SearchCustomersSqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable insertOrUpdate(Customer item) {
        return Completable.fromAction(() -> {
            // The stored copy is read synchronously inside the action. A missing row or a strictly
            // later updatedAt causes a write. With stored 10:00, an incoming 10:05 is written,
            // while an incoming 10:00 is skipped.
            Customer customer = getCustomer(item.getId());
            if (customer == null || item.getUpdatedAt().isAfter(customer.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // CONFLICT_REPLACE removes the conflicting row and inserts fresh values, so
                // columns absent from the ContentValues, such as tags for an empty list, fall back
                // to their defaults.
                database.insertWithOnConflict("customers", null, contentValuesMapper.map(item), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable delete(Specification specification) {
        return null;
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        // The row whose id equals the local id receives every column of the server customer, id
        // included. Afterwards it is found under the server customer's id.
        if(specification instanceof UpdateCustomerByLocalIdSpecification) {
            UpdateCustomerByLocalIdSpecification updateSpec = ((UpdateCustomerByLocalIdSpecification) specification);
            return Completable.fromAction(() ->
                database.update(
                        "customers",
                        contentValuesMapper.map(updateSpec.getServerCustomer()),
                        "id = " + updateSpec.getLocalId(),
                        null
                )
            );
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    /**
     * Returns null when no row has this id, which insertOrUpdate treats as a new customer. It runs
     * on the calling thread, here inside the Completable action.
     */
    private Customer getCustomer(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM customers WHERE id=" + id, null)) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            } else {
                return null;
            }
        }
    }
}
