/*
 * Rebuilds a RouteItem from the current cursor row by reading each column by name, parsing
 * timestamps with stringToDate and restoring Dirty from its ordinal.
 */
package com.app.bribedor.framework.route.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.route.RouteItem;

public class RouteItemCursorMapper extends FromCursorMapper<RouteItem> {

    @Override
    public RouteItem map(Cursor cursor) {
        RouteItem routeItem = new RouteItem(getLong(cursor, "id"));
        routeItem.setJobId(getLong(cursor, "jobId"));
        // position is the field RouteItemsByRouteIdSqlSpecification sorts by, so items of one
        // route come back in this order.
        routeItem.setPosition(getInt(cursor, "position"));
        routeItem.setRouteId(getLong(cursor, "routeId"));
        routeItem.setName(getString(cursor, "name"));
        routeItem.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        routeItem.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The stored ordinal indexes Dirty.values(), the reverse of RouteItemContentValuesMapper.
        routeItem.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return routeItem;
    }

}
