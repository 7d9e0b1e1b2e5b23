/*
 * Pairs the local id of a posted note with the note the server returned. This lets the local data
 * source overwrite that record; NoteRepositoryImpl.post builds it after a successful upload.
 */
package com.bribedor.data.note;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

public class UpdateNoteByLocalIdSpecification implements Specification {
    private long localId;
    private Note serverNote;

    public UpdateNoteByLocalIdSpecification(long localId, Note serverNote) {
        this.localId = localId;
        this.serverNote = serverNote;
    }

    public long getLocalId() {
        return localId;
    }

    public Note getServerNote() {
        return serverNote;
    }
}
