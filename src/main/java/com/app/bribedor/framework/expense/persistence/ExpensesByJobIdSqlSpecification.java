/*
 * Builds the SELECT for all expenses of one job, leaving out rows whose dirty ordinal is DELETED's
 * or higher.
 */
package com.app.bribedor.framework.expense.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class ExpensesByJobIdSqlSpecification implements SqlSpecification {

    private long jobId;

    public ExpensesByJobIdSqlSpecification(long jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toSQLRequest() {
        // The dirty column holds a Dirty ordinal, so this numeric comparison depends on the order
        // of the enum's constants.
        return "SELECT * FROM expenses WHERE jobId = " + jobId
                + " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
