/*
 * Carries the paid-to strings that ExpenseEditViewModel loads from grouped expense rows, either
 * the ten newest or all of them.
 */
package com.app.bribedor.presentation.expense.event;

import java.util.List;

public class ExpensePaidToValuesLoadedEvent {

    private List<String> values;

    public ExpensePaidToValuesLoadedEvent(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }
}
