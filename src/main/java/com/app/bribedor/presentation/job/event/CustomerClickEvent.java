/*
 * Carries a customer id as a long, fixed at construction.
 */
package com.app.bribedor.presentation.job.event;

public class CustomerClickEvent {

    private long id;

    public CustomerClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
