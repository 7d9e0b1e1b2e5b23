/*
 * Event object that carries the Route supplied when a route item is clicked.
 */
package com.app.bribedor.presentation.route.event;

import com.bribedor.domain.route.Route;

public class RouteItemClickEvent {

    private Route route;

    public RouteItemClickEvent(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }
}
