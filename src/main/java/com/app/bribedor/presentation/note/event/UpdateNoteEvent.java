/*
 * Carries an existing note whose text the add-note dialog has just changed.
 */
package com.app.bribedor.presentation.note.event;

import com.bribedor.domain.note.Note;

public class UpdateNoteEvent {

    private Note note;

    public UpdateNoteEvent(Note note) {
        this.note = note;
    }

    public Note getNote() {
        return note;
    }
}
