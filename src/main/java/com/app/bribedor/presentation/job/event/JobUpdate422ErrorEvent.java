/*
 * Carries only the id of the job it concerns, as a long.
 */
package com.app.bribedor.presentation.job.event;

public class JobUpdate422ErrorEvent {

    private long jobId;

    public JobUpdate422ErrorEvent(long jobId) {
        this.jobId = jobId;
    }

    public long getJobId() {
        return jobId;
    }

}
