/*
 * Wraps one JobStatus value, set in the constructor and returned unchanged by its getter.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.job.JobStatus;

public class JobStatusChangedEvent {

    private JobStatus jobStatus;

    public JobStatusChangedEvent(JobStatus jobStatus) {
        this.jobStatus = jobStatus;
    }

    public JobStatus getJobStatus() {
        return jobStatus;
    }

}
