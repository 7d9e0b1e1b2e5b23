/*
 * Builds a Note from the current row of a notes-table cursor, reading each column by name through
 * inherited helpers. It reverses NoteContentValueMapper's encodings: ordinals become NoteParent
 * and Dirty constants again, and date strings become dates through stringToDate.
 */
package com.app.bribedor.framework.note.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

public class NoteCursorMapper extends FromCursorMapper<Note> {

    @Override
    public Note map(Cursor cursor) {
        // The cursor must already sit on a row; NoteSQLiteDataSource.getNote calls moveToFirst
        // before calling this.
        Note note = new Note(getLong(cursor, "id"));
        note.setText(getString(cursor, "text"));
        note.setCustomerId(getLong(cursor, "customerId"));
        note.setPropertyId(getLong(cursor, "propertyId"));
        note.setJobId(getLong(cursor, "activityId"));
        note.setCompanyId(getLong(cursor, "companyId"));
        note.setPublic(getBoolean(cursor, "isPublic"));
        // The null check is needed because the writer omits noteParent when there is no parent. A
        // stored ordinal indexes NoteParent.values(), so 0 gives the first constant.
        note.setParent(cursor.isNull(cursor.getColumnIndex("noteParent"))
                ? null : NoteParent.values()[getInt(cursor, "noteParent")]);
        note.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        note.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        note.setUserName(getString(cursor, "userName"));
        note.setAttachmentContentType(getString(cursor, "attachmentContentType"));
        note.setAttachmentFileSize(getLong(cursor, "attachmentFileSize"));
        note.setAttachmentFileName(getString(cursor, "attachmentFileName"));
        note.setAttachmentUpdatedAt(stringToDate(getString(cursor, "attachmentUpdatedAt")));
        note.setAttachmentLink(getString(cursor, "attachmentLink"));
        // Dirty has no null check, so every row must hold a valid ordinal; the writer always
        // stores one.
        note.setDirty(Dirty.values()[getInt(cursor, "dirty")]);

        return note;
    }

}
