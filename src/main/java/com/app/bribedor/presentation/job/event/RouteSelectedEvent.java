/*
 * Wraps one Route, set in the constructor and returned by getRoute.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.route.Route;

public class RouteSelectedEvent {

    private Route route;

    public RouteSelectedEvent(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }

}
