/*
 * Rebuilds a Route from the current cursor row by reading columns by name, parsing the date text
 * back with stringToDate and restoring Dirty from its stored ordinal.
 */
package com.app.bribedor.framework.route.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.route.Route;

public class RouteCursorMapper extends FromCursorMapper<Route> {

    @Override
    public Route map(Cursor cursor) {
        Route route = new Route(getLong(cursor, "id"));
        route.setName(getString(cursor, "name"));
        route.setDate(stringToDate(getString(cursor, "date")));
        route.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        route.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The int column indexes Dirty.values(), which mirrors the ordinal written by
        // RouteContentValuesMapper.
        route.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return route;
    }

}
