/*
 * Converts a network RouteEntity into a domain Route by copying id and name and parsing the three
 * date strings with the inherited stringToDate helper; the dirty flag is not set here.
 */
package com.app.bribedor.framework.route.network;

import com.app.bribedor.framework.route.RouteEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.Route;

public class RouteEntityMapper extends BaseMapper<RouteEntity, Route> {

    @Override
    public Route map(RouteEntity from) {
        Route route = new Route(from.getId());
        route.setName(from.getName());
        route.setDate(stringToDate(from.getDate()));
        route.setCreatedAt(stringToDate(from.getCreatedAt()));
        route.setUpdatedAt(stringToDate(from.getUpdatedAt()));
        return route;
    }

}
