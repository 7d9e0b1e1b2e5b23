/*
 * Fieldless marker that BaseJobItemsViewModel posts after a route is selected.
 */
package com.app.bribedor.presentation.job.event;

public class ShowRouteInFiltersEvent {

    public ShowRouteInFiltersEvent() {
    }

}
