package com.app.bribedor.presentation.note;

import com.bribedor.domain.note.Note;

/**
 * Posted once an attachment note is reloaded; holds the note and the row it replaces.
 */
public class AttachmentReloadedEvent {

    private Note note;
    private int position;

    public AttachmentReloadedEvent(Note note, int position) {
        this.note = note;
        this.position = position;
    }

    public Note getNote() {
        return note;
    }

    public int getPosition() {
        return position;
    }
}
