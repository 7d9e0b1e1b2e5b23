/*
 * Carries a property id as a long, fixed at construction.
 */
package com.app.bribedor.presentation.job.event;

public class PropertyClickEvent {

    private long id;

    public PropertyClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
