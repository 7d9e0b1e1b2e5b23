/*
 * Builds a raw SQL query for one property's measurements that excludes rows whose dirty ordinal is
 * at or above Dirty.DELETED, so deleted rows and any later constants are left out.
 */
package com.app.bribedor.framework.measurement.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class GetMeasurementsByPropertyIdSqlSpecification implements SqlSpecification {

    private long propertyId;

    public GetMeasurementsByPropertyIdSqlSpecification(long propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM measurements WHERE propertyId = " + propertyId + " AND dirty < " +
                Dirty.DELETED.ordinal();
    }
}
