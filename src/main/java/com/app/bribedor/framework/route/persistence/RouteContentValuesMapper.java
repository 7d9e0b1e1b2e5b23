/*
 * Turns a Route into ContentValues for the routes table. The column names match those read back by
 * RouteCursorMapper, and dates are written as text through dateToString.
 */
package com.app.bribedor.framework.route.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.Route;

public class RouteContentValuesMapper extends BaseMapper<Route, ContentValues> {

    @Override
    public ContentValues map(Route route) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", route.getId());
        contentValues.put("name", route.getName());
        contentValues.put("date", dateToString(route.getDate()));
        contentValues.put("createdAt", dateToString(route.getCreatedAt()));
        contentValues.put("updatedAt", dateToString(route.getUpdatedAt()));
        // Dirty is stored as its enum ordinal and read back with Dirty.values()[i], so reordering
        // the Dirty constants would change what stored rows mean.
        contentValues.put("dirty", route.getDirty().ordinal());
        return contentValues;
    }

}
