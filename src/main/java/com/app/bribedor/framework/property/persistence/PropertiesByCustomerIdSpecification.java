/*
 * Produces a query for one customer's property rows, with the id written directly into the clause;
 * for example, 7 gives "WHERE customerId=7". Unlike the all-properties query, it has no dirty
 * filter, so rows in any sync state are returned.
 */
package com.app.bribedor.framework.property.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class PropertiesByCustomerIdSpecification implements SqlSpecification {

    private long customerId;

    public PropertiesByCustomerIdSpecification(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM properties"
                + " WHERE customerId=" + customerId;
    }

}
