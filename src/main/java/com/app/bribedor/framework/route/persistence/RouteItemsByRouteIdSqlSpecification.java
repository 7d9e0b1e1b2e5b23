/*
 * Builds the SQL for all route items of one route, sorted by position, for use by a
 * SqlSpecification-based query.
 */
package com.app.bribedor.framework.route.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class RouteItemsByRouteIdSqlSpecification implements SqlSpecification {

    private long routeId;

    public RouteItemsByRouteIdSqlSpecification(long routeId) {
        this.routeId = routeId;
    }

    @Override
    public String toSQLRequest() {
        // Example: routeId 7 gives SELECT * FROM routeItems WHERE routeId = 7 ORDER BY position.
        return "SELECT * FROM routeItems WHERE routeId = " + routeId + " ORDER BY position";
    }

}
