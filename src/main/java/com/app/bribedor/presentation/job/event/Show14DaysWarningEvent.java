/*
 * Fieldless marker object; its type alone is the message.
 */
package com.app.bribedor.presentation.job.event;

public class Show14DaysWarningEvent {

    public Show14DaysWarningEvent() {
    }

}
