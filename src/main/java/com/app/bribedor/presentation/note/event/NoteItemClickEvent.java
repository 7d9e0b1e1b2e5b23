/*
 * Reports a tap on a text-note row over the event bus, with the tapped view and the note it shows.
 */
package com.app.bribedor.presentation.note.event;

import android.view.View;

import com.bribedor.domain.note.Note;

public class NoteItemClickEvent {

    private View view;
    private Note note;

    public NoteItemClickEvent(View view, Note note) {
        this.view = view;
        this.note = note;
    }

    public View getView() {
        return view;
    }

    public Note getNote() {
        return note;
    }
}
