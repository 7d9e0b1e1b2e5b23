/*
 * Empty event that ExpenseEditViewModel posts once the edited expense has been written.
 */
package com.app.bribedor.presentation.expense.event;

public class ExpenseSavedEvent {
    public ExpenseSavedEvent() {
    }
}
