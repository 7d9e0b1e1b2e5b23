/*
 * Carries one Job reference, set at construction and exposed by getJob.
 */
package com.app.bribedor.presentation.job.event;

import com.bribedor.domain.job.Job;

public class ShowJobOnMapEvent {

    private Job job;

    public ShowJobOnMapEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }

}
