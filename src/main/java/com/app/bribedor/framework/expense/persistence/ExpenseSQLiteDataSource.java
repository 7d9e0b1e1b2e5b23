/*
 * Stores expenses in the SQLite table expenses. Rows are read with the inherited cursor mapper and
 * written with a ContentValues mapper. get and the write and delete methods wrap their database
 * work in fromCallable or fromAction, so the database is touched only on subscription, and no
 * scheduler is chosen in this class. List queries go through the base class's getListObservable,
 * and insertOrUpdate(Expense) applies a newer-wins rule keyed on updatedAt.
 */
package com.app.bribedor.framework.expense.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.expense.UpdateExpenseByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ExpenseSQLiteDataSource extends SQLiteDataSource<Expense> {

    private static final String TAG = "ExpenseSQLiteDataSource";

    /**
     * Write-side mapper; the read-side cursor mapper is held by SQLiteDataSource as
     * fromCursorMapper.
     */
    private Mapper<Expense, ContentValues> contentValuesMapper;

    public ExpenseSQLiteDataSource(SQLiteDatabase database, Mapper<Cursor, Expense> mapper, Mapper<Expense, ContentValues> contentValuesMapper) {
        super(database, mapper);
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<Expense> get(long id) {
        return Single.fromCallable(() -> {
            // The cursor is closed by try-with-resources once the Expense has been built, so the
            // mapper must not keep a reference to it.
            try (Cursor cursor = database.rawQuery("SELECT * FROM expenses WHERE id=" + id, new String[]{})) {
                cursor.moveToFirst();
                return fromCursorMapper.map(cursor);
            }
        });
    }

    /**
     * A SqlSpecification supplies its own SELECT text, and the generic not-synced request is
     * turned into its SQL form for the expenses table. Any other specification type throws
     * synchronously.
     */
    @Override
    public Observable<List<Expense>> query(Specification specification) {
        if (specification instanceof SqlSpecification) {
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("expenses"));
        }
        throw new RuntimeException("Not implemented yet");
    }

    /**
     * Newer-wins upsert: the row is written when no row has this id, or when the incoming
     * updatedAt is strictly later than the stored one. A stored 10:00 against an incoming 09:59,
     * or an equal time, skips the write. The item's updatedAt must be non-null whenever a row
     * already exists. CONFLICT_REPLACE lets one call act as both insert and update.
     */
    @Override
    public Completable insertOrUpdate(Expense item) {
        return Completable.fromAction(() -> {
            Expense dbExpense = getExpense(item.getId());
            if (dbExpense == null || item.getUpdatedAt().isAfter(dbExpense.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                database.insertWithOnConflict("expenses", null, contentValuesMapper.map(item),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    /**
     * Accepts only UpdateExpenseByLocalIdSpecification and overwrites the row matched by the local
     * id with the server's copy, with no updatedAt check. The id column in the new values comes
     * from the server expense, so the row's id changes from the local id to the server id.
     */
    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (!(specification instanceof UpdateExpenseByLocalIdSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        UpdateExpenseByLocalIdSpecification updateExpenseByLocalIdSpecification = (UpdateExpenseByLocalIdSpecification) specification;
        return Completable.fromAction(() -> {
            ContentValues contentValues = contentValuesMapper.map(updateExpenseByLocalIdSpecification.getServerExpense());
            database.update("expenses", contentValues, "id = " + updateExpenseByLocalIdSpecification.getLocalId(), null);
        });
    }

    /**
     * Removes the row whose id equals the item's id, with no updatedAt check; if no row matches,
     * nothing is deleted.
     */
    @Override
    public Completable delete(Expense item) {
        return Completable.fromAction(() -> database.delete("expenses", "id = " + item.getId(), null));
    }

    /**
     * Only ObjectByIdSpecification is accepted, and it deletes by id just as delete(Expense) does.
     * Other specification types throw synchronously.
     */
    @Override
    public Completable delete(Specification specification) {
        if (specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification objectByIdSpecification = (ObjectByIdSpecification) specification;
            return Completable.fromAction(() -> database.delete("expenses", "id = " + objectByIdSpecification.getId(), null));
        }
        throw new RuntimeException("Not implemented yet");
    }

    /**
     * Returns null when no row has the id, which insertOrUpdate treats as a plain insert;
     * otherwise it maps the first row.
     */
    private Expense getExpense(long id) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM expenses WHERE id=" + id, null)) {
            if (cursor.getCount() <= 0) {
                return null;
            }
            cursor.moveToFirst();
            return fromCursorMapper.map(cursor);
        }
    }
}
