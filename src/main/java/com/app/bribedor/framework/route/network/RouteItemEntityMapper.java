/*
 * Converts a network RouteItemEntity into a domain RouteItem by copying its fields and parsing
 * both timestamps with stringToDate.
 */
package com.app.bribedor.framework.route.network;

import com.app.bribedor.framework.route.RouteItemEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.RouteItem;

public class RouteItemEntityMapper extends BaseMapper<RouteItemEntity, RouteItem> {

    @Override
    public RouteItem map(RouteItemEntity from) {
        RouteItem routeItem = new RouteItem(from.getId());
        // A null job id becomes 0L instead of failing on unboxing, so an item without a job ends
        // up with jobId 0.
        routeItem.setJobId(from.getJobId() != null ? from.getJobId().longValue() : 0L);
        routeItem.setName(from.getName());
        routeItem.setPosition(from.getPosition());
        routeItem.setRouteId(from.getRouteId());
        routeItem.setCreatedAt(stringToDate(from.getCreatedAt()));
        routeItem.setUpdatedAt(stringToDate(from.getUpdatedAt()));
        return routeItem;
    }

}
