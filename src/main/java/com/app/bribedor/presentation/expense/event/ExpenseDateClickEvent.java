/*
 * ExpenseEditViewModel posts this on a date click, carrying the edited expense's current date.
 */
package com.app.bribedor.presentation.expense.event;

import org.joda.time.DateTime;

public class ExpenseDateClickEvent {
    private DateTime dateTime;

    public ExpenseDateClickEvent(DateTime dateTime) {

        this.dateTime = dateTime;
    }

    public DateTime getDateTime() {
        return dateTime;
    }
}
