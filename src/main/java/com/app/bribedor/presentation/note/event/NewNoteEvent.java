/*
 * Carries the text of a note to be created, as posted by the add-note dialog.
 */
package com.app.bribedor.presentation.note.event;

public class NewNoteEvent {

    private String text;

    public NewNoteEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
