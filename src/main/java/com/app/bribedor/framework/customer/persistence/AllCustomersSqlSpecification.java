/*
 * Supplies SQL that lists every stored customer whose contact first name does not start with the
 * literal text "[Inactive]", sorted by that first name.
 */
package com.app.bribedor.framework.customer.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class AllCustomersSqlSpecification implements SqlSpecification {
    @Override
    public String toSQLRequest() {
        return "SELECT * FROM customers WHERE contactFirstName NOT LIKE '[Inactive]%' " +
                " ORDER BY contactFirstName";
    }
}
