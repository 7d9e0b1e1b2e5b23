/*
 * Keeps notes in the SQLite notes table behind RxJava types. get, inserts, updates and deletes
 * defer their database work until subscription. Rows are read through the base class's cursor
 * mapper and written through the ContentValues mapper held here, so both must agree on columns.
 * Specification-based queries, updates and deletes pick their SQL from the concrete specification
 * type and throw for unknown types.
 */
package com.app.bribedor.framework.note.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.bribedor.framework.shared.specification.UpdatePropertyIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.note.UpdateNoteByLocalIdSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoteSQLiteDataSource extends SQLiteDataSource<Note> {

    private static final String TAG = "NoteSQLiteDataSource";
    private Mapper<Note, ContentValues> toContentValuesMapper;

    public NoteSQLiteDataSource(SQLiteDatabase database,
                                Mapper<Cursor, Note> fromCursorMapper,
                                Mapper<Note, ContentValues> toContentValuesMapper) {
        super(database, fromCursorMapper);
        this.toContentValuesMapper = toContentValuesMapper;
    }

    @Override
    public Single<Note> get(long id) {
        // getNote returns null for a missing id, and RxJava rejects null from fromCallable, so
        // that case ends the Single with an error instead of a value.
        return Single.fromCallable(() -> getNote(id));
    }

    @Override
    public Observable<List<Note>> query(Specification specification) {
        if (specification instanceof SqlSpecification) {
            // Raw SQL specifications, such as the NotesFor… classes, run as given. The not-synced
            // specification is first turned into its SQL form for the notes table.
            return getListObservable((SqlSpecification) specification);
        } else if (specification instanceof GetNotSyncedObjectsSpecification) {
            return getListObservable(new GetNotSyncedObjectsSqlSpecification("notes"));
        }
        throw new RuntimeException("Specification not implemented yet.");
    }

    @Override
    public Completable insertOrUpdate(Note item) {
        return Completable.fromAction(() -> {
            Note note = getNote(item.getId());
            // A missing row always leads to an insert. An existing row is replaced only when the
            // incoming updatedAt is strictly later, so an equal or older copy is silently skipped.
            // For example, stored 10:00 and incoming 10:00 gives no write, while incoming 10:05
            // replaces the row.
            if (note == null || item.getUpdatedAt().isAfter(note.getUpdatedAt())) {
                Log.d(TAG, "INSERT_OR_UPDATE: " + item);
                // CONFLICT_REPLACE deletes the clashing row and inserts a new one, so a column
                // missing from the values, such as noteParent, is reset rather than kept.
                database.insertWithOnConflict("notes", null, toContentValuesMapper.map(item), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        if (specification instanceof UpdateNoteByLocalIdSpecification) {
            UpdateNoteByLocalIdSpecification updateNoteByLocalIdSpecification = (UpdateNoteByLocalIdSpecification) specification;
            return Completable.fromAction(() -> {
                // Overwrites the row that still has the local id with the server's note. Because
                // the values include the server id, the row's id changes to the server one.
                database.update("notes", toContentValuesMapper.map(updateNoteByLocalIdSpecification.getServerNote()), "id = " + updateNoteByLocalIdSpecification.getLocalId(), null);
            });
        } else if(specification instanceof UpdatePropertyIdSpecification){
            // Moves every note that points at a property's local id to its new id. The values are
            // built at call time, but the update runs on subscription.
            UpdatePropertyIdSpecification updatePropertyIdSpecification = (UpdatePropertyIdSpecification) specification;
            ContentValues values = new ContentValues();
            values.put("propertyId", updatePropertyIdSpecification.getNewId());
            return Completable.fromAction(() -> {
                database.update("notes", values, "propertyId = " + updatePropertyIdSpecification.getLocalId(), null);
            });
        }else if(specification instanceof UpdateCustomerIdSpecification){
            // Same re-pointing as for properties, applied to the customerId column.
            UpdateCustomerIdSpecification updateCustomerIdSpecification = (UpdateCustomerIdSpecification) specification;
            ContentValues values = new ContentValues();
            values.put("customerId", updateCustomerIdSpecification.getNewId());
            return Completable.fromAction(() -> {
                database.update("notes", values, "customerId = " + updateCustomerIdSpecification.getLocalId(), null);
            });
        }
        throw new RuntimeException("Specification not implemented yet.");
    }

    @Override
    public Completable delete(Note item) {
        // Removes the row outright, unlike the NotesFor… queries, which only hide rows whose dirty
        // ordinal is DELETED or above.
        return Completable.fromAction(() -> database.delete("notes","id = " + item.getId(),null));
    }

    @Override
    public Completable delete(Specification specification) {
        if(specification instanceof ObjectByIdSpecification) {
            ObjectByIdSpecification specification2 = (ObjectByIdSpecification) specification;
            return Completable.fromAction(() -> database.delete("notes","id = " + specification2.getId(),null));

        }
        throw new RuntimeException("Not implemented yet");
    }

    private Note getNote(long id) {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor cursor = database.rawQuery("SELECT * FROM notes WHERE id=" + id, null)) {
            // No match returns null; get turns that into an error, and insertOrUpdate turns it
            // into an insert.
            if (cursor.getCount() <= 0) {
                return null;
            }
            // A new cursor sits before the first row, so moveToFirst is required; if several rows
            // matched, only the first is mapped.
            cursor.moveToFirst();
            return fromCursorMapper.map(cursor);
        }
    }

}
