/*
 * Carries an expense attachment link, posted after the expense has been refetched and stored
 * again.
 */
package com.app.bribedor.presentation.expense.event;

public class LoadExpenseImageEvent {

    private String url;

    public LoadExpenseImageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
