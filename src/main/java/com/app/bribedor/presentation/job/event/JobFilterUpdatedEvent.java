/*
 * Wraps one JobFilter reference, set in the constructor and returned unchanged by getJobFilter.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.job.JobFilter;

public class JobFilterUpdatedEvent {

    private JobFilter jobFilter;

    public JobFilterUpdatedEvent(JobFilter jobFilter) {
        this.jobFilter = jobFilter;
    }

    public JobFilter getJobFilter() {
        return jobFilter;
    }

}
