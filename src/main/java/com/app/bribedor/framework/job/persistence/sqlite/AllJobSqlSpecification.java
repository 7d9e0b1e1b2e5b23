/*
 * Supplies a fixed query that selects every column of every row in the jobs table, with no
 * filtering.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import com.bribedor.data.shared.specification.SqlSpecification;

public class AllJobSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM jobs";
    }
}
