/*
 * Carries the category strings that ExpenseEditViewModel loads from grouped expense rows, to
 * suggest while editing.
 */
package com.app.bribedor.presentation.expense.event;

import java.util.List;

public class ExpenseCategoriesLoadedEvent {

    private List<String> values;

    public ExpenseCategoriesLoadedEvent(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }
}
