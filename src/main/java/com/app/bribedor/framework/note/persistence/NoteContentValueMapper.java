/*
 * Flattens a domain Note into ContentValues keyed by the notes table's column names, for SQLite
 * inserts and updates. It is the write side of NoteCursorMapper, so both must use the same names
 * and encodings.
 */
package com.app.bribedor.framework.note.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.note.Note;

public class NoteContentValueMapper extends BaseMapper<Note, ContentValues> {
    @Override
    public ContentValues map(Note input) {

        ContentValues values = new ContentValues();
        values.put("id", input.getId());
        values.put("text", input.getText());
        values.put("customerId", input.getCustomerId());
        values.put("propertyId", input.getPropertyId());
        // The job id is stored under activityId, the column that NoteCursorMapper and
        // NotesForJobSqlSpecification read.
        values.put("activityId", input.getJobId());
        values.put("companyId",input.getCompanyId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        values.put("isPublic", input.isPublic() ? 1 : 0);
        // With no parent the key is left out, and the cursor mapper turns a null noteParent column
        // back into a null parent.
        if(input.getParent() != null)
            values.put("noteParent", input.getParent().ordinal());
        values.put("attachmentFileSize", input.getAttachmentFileSize());
        values.put("attachmentUpdatedAt", dateToString(input.getAttachmentUpdatedAt()));
        values.put("attachmentFileName", input.getAttachmentFileName());
        values.put("attachmentContentType", input.getAttachmentContentType());
        values.put("attachmentLink", input.getAttachmentLink());
        values.put("userName", input.getUserName());
        values.put("createdAt", dateToString(input.getCreatedAt()));
        values.put("updatedAt", dateToString(input.getUpdatedAt()));
        // Enums are stored by ordinal, so reordering the Dirty or NoteParent constants would
        // change the meaning of rows already saved. getDirty must not return null here.
        values.put("dirty", input.getDirty().ordinal());

        return values;
    }
}
