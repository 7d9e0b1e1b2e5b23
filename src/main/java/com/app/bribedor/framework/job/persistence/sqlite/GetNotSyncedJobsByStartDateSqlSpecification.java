/*
 * Builds a query for jobs whose dirtyStartDate column holds the ordinal of DirtyStartDate.UPDATED.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.DirtyStartDate;

class GetNotSyncedJobsByStartDateSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        // The column is compared with the enum's ordinal, so reordering the DirtyStartDate
        // constants changes which rows match.
        return "SELECT * FROM jobs WHERE dirtyStartDate = " + DirtyStartDate.UPDATED.ordinal();
    }
}
