/*
 * Builds the query map for the delete-history endpoint: an optional from_timestamp and an
 * object_type naming the server model for the given HistoryItemType.
 */
package com.app.bribedor.framework.shared.network;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.sync.HistoryItemType;

import org.joda.time.DateTime;

public class GetDeleteHistoryMapSpecification extends MapSpecification {

    public GetDeleteHistoryMapSpecification(HistoryItemType type, DateTime fromDate) {
        if (fromDate != null) {
            // DateTime.toString gives ISO 8601 with the DateTime's own zone offset, not the user
            // time zone that BaseMapper applies.
            put(ParamNames.FROM_TIMESTAMP, fromDate.toString());
        }
        put(ParamNames.OBJECT_TYPE, getStringByObjectType(type));
    }

    private String getStringByObjectType(HistoryItemType type) {
        switch (type) {
            case JOB:
                return "Activity";
            case PROPERTY:
                return "Property";
            case CUSTOMER:
                return "Customer";
            case NOTE:
                return "Note";
            case PHOTO:
                return "Photo";
            case ROUTE:
                return "YRoute";
            case ROUTE_ITEM:
                return "RouteItem";
            case EXPENSE:
                return "Expense";
            case TIMESHEET:
                return "TimeSheet";
            case BEFORE_AFTER_PHOTO:
                return "BeforeAfterPhoto";
        }
        // Reached only for a type not listed above, so put receives null; a null type throws
        // NullPointerException at the switch.
        return null;
    }
}
