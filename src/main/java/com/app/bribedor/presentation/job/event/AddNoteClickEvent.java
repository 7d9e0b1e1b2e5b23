/*
 * Fieldless marker object; its type alone is the message.
 */
package com.app.bribedor.presentation.job.event;

public class AddNoteClickEvent {

    public AddNoteClickEvent() {
    }

}
