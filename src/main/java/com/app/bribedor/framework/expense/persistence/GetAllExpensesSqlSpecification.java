/*
 * Selects every row of the expenses table, whatever its dirty state, with no ORDER BY.
 */
package com.app.bribedor.framework.expense.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

public class GetAllExpensesSqlSpecification implements SqlSpecification {

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM expenses";
    }
}
