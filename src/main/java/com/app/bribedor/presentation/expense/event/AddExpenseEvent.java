/*
 * Event carrying the id of the job that a new expense is added to.
 */
package com.app.bribedor.presentation.expense.event;

public class AddExpenseEvent {

    private long jobId;

    public AddExpenseEvent(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }
}
