/*
 * Supplies a query for all property rows whose dirty value is below the ordinal of Dirty.DELETED,
 * so rows in that state or in any later-declared state are left out.
 */
package com.app.bribedor.framework.property.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class GetAllPropertiesSqlSpecification implements SqlSpecification {

    public GetAllPropertiesSqlSpecification() {
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM properties"
                + " WHERE dirty < " + Dirty.DELETED.ordinal();
    }
}
