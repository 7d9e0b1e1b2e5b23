/*
 * Builds customer search SQL. It matches rows whose contact first name does not start with
 * "[Inactive]" and where the search text appears in the first name, last name, email, first
 * address line or tags string.
 */
package com.app.bribedor.framework.customer.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class SearchCustomersSqlSpecification implements SqlSpecification {
    private String query;

    public SearchCustomersSqlSpecification(String query) {
        this.query = query;
    }

    @Override
    public String toSQLRequest() {
        // Double single quotes so the search text stays inside the SQL string literals
        String escaped = query != null ? query.replace("'", "''") : null;
        // The text is wrapped in % on both sides, so "ann" matches "Joanna". A % or _ in the
        // search text still acts as a LIKE wildcard. A null query is concatenated as the text
        // "null".
        return "SELECT * FROM customers" +
                " WHERE contactFirstName NOT LIKE '[Inactive]%' " +
                " AND (contactFirstName LIKE '%" + escaped + "%' OR" +
                " contactLastName LIKE '%" + escaped + "%' OR" +
                " email LIKE '%" + escaped + "%' OR" +
                " addressLine1 LIKE '%" + escaped + "%' OR" +
                " tags LIKE '%" + escaped + "%')";
    }
}
