/*
 * Builds the query map for a paged list request: page and per_page as decimal strings, plus
 * from_timestamp in ISO form only when a start date is given.
 */
package com.app.bribedor.framework.shared.network;

import com.bribedor.data.shared.specification.MapSpecification;

import org.joda.time.DateTime;

public class PaginationMapSpecification extends MapSpecification {

    public PaginationMapSpecification(int page, int pageSize, DateTime fromDate) {
        put(ParamNames.PAGE, String.valueOf(page));
        put(ParamNames.PER_PAGE, String.valueOf(pageSize));
        if (fromDate != null) {
            put(ParamNames.FROM_TIMESTAMP, fromDate.toString());
        }
    }
}
