/*
 * Builds the SQL for one property's photos and drops rows whose dirty ordinal is DELETED or any
 * later Dirty constant, so rows marked for deletion stay out of the results.
 */
package com.app.bribedor.framework.photo.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class GetPhotosByPropertyIdSqlSpecification implements SqlSpecification {
    private long propertyId;

    public GetPhotosByPropertyIdSqlSpecification(long propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM photos WHERE propertyId = " + propertyId + " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
