package com.app.bribedor.presentation.note.event;

/**
 * Asks for a fresh link of an attachment whose preview failed; holds the note id and its row.
 */
public class ReloadAttachmentEvent {

    private long id;
    private int position;

    public ReloadAttachmentEvent(long id, int position) {
        this.id = id;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
