/*
 * Empty event that ExpenseEditViewModel posts when the add-photo action is clicked.
 */
package com.app.bribedor.presentation.expense.event;

public class AddExpensePhotoClickEvent {
    public AddExpensePhotoClickEvent() {
    }
}
