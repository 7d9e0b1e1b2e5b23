/*
 * Pairs a local expense id with the expense the server returned, so the local store can overwrite
 * the row with that id with the server's copy.
 */
package com.bribedor.data.expense;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

public class UpdateExpenseByLocalIdSpecification implements Specification {

    private long localId;
    private Expense serverExpense;

    public UpdateExpenseByLocalIdSpecification(long localId, Expense serverExpense) {
        this.localId = localId;
        this.serverExpense = serverExpense;
    }

    public long getLocalId() {
        return localId;
    }

    public Expense getServerExpense() {
        return serverExpense;
    }
}
