/*
 * Builds the SQL for one job's before/after photos and omits rows whose dirty ordinal is at or
 * above DELETED's, so it depends on Dirty's declaration order.
 */
package com.app.bribedor.framework.beforeafter.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class BeforeAfterPhotosByJobIdSqlSpecification implements SqlSpecification {

    private long jobId;

    public BeforeAfterPhotosByJobIdSqlSpecification(long jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM beforeAfterPhotos WHERE jobId = " + jobId +
                " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
