/*
 * Turns a RouteItem into ContentValues for the routeItems table, including its jobId, routeId and
 * position, with dates as text. The column names are the ones RouteItemCursorMapper reads back.
 */
package com.app.bribedor.framework.route.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.route.RouteItem;

public class RouteItemContentValuesMapper extends BaseMapper<RouteItem, ContentValues> {

    @Override
    public ContentValues map(RouteItem routeItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", routeItem.getId());
        // A jobId of 0 here can come from a null job id in RouteItemEntityMapper, and it is stored
        // as an ordinary value.
        contentValues.put("jobId", routeItem.getJobId());
        contentValues.put("routeId", routeItem.getRouteId());
        contentValues.put("position", routeItem.getPosition());
        contentValues.put("name", routeItem.getName());
        contentValues.put("createdAt", dateToString(routeItem.getCreatedAt()));
        contentValues.put("updatedAt", dateToString(routeItem.getUpdatedAt()));
        // Stored as an ordinal; RouteItemCursorMapper turns it back into a Dirty with
        // Dirty.values().
        contentValues.put("dirty", routeItem.getDirty().ordinal());
        return contentValues;
    }

}
