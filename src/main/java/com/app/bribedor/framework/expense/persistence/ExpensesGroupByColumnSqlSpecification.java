/*
 * Produces a SELECT over expenses grouped by a column the caller names, inserting that name into
 * the SQL text exactly as given.
 */
package com.app.bribedor.framework.expense.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class ExpensesGroupByColumnSqlSpecification implements SqlSpecification {

    private String columnName;

    public ExpensesGroupByColumnSqlSpecification(String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String toSQLRequest() {
        // With SELECT * and no aggregate, SQLite returns one row per distinct value of the column
        // and takes the other columns from an arbitrary row of each group.
        return "SELECT * FROM expenses GROUP BY " + columnName;
    }
}
