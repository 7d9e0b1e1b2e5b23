/*
 * Holds a View and the Expense tied to a long click on it. Both are set once in the constructor
 * and only read afterwards.
 */
package com.app.bribedor.presentation.expense.event;

import android.view.View;

import com.bribedor.domain.expense.Expense;

public class ExpenseLongItemClickEvent {

    private View view;
    private Expense expense;

    public ExpenseLongItemClickEvent(View view, Expense expense) {
        this.view = view;
        this.expense = expense;
    }

    public View getView() {
        return view;
    }

    public Expense getExpense() {
        return expense;
    }
}
