/*
 * Marks synced properties with a zero coordinate as UPDATED and appends a space to city; the NOT
 * LIKE '% ' guard skips cities that already end in a space, so repeated runs don't append again.
 */
package com.app.bribedor.framework.property.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class UpdateNotGeoCodedSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        return "UPDATE properties SET city = city || ' '"
                + ", dirty = " + Dirty.UPDATED.ordinal()
                + " WHERE city NOT LIKE '% '"
                + " AND (latitude = 0 OR longitude = 0)"
                + " AND dirty = " + Dirty.SYNCED.ordinal();
    }
}
