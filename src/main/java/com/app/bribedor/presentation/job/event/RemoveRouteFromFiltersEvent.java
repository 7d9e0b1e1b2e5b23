/*
 * Fieldless marker that BaseJobItemsViewModel posts when the browsed date leaves the current
 * route's day.
 */
package com.app.bribedor.presentation.job.event;

public class RemoveRouteFromFiltersEvent {

    public RemoveRouteFromFiltersEvent() {
    }

}
