/*
 * Builds a query for the jobs row whose id equals the given value, with the long written directly
 * into the SQL as a numeric literal.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import com.bribedor.data.shared.specification.SqlSpecification;

public class JobByIdSqlSpecification implements SqlSpecification {

    private long id;

    public JobByIdSqlSpecification(long id) {
        this.id = id;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM " + "jobs" + " WHERE " +
                "id = " + id;
    }
}
