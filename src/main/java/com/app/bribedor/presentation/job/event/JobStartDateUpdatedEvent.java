/*
 * Fieldless marker object; its type alone is the message.
 */
package com.app.bribedor.presentation.job.event;

public class JobStartDateUpdatedEvent {

    public JobStartDateUpdatedEvent() {
    }

}
