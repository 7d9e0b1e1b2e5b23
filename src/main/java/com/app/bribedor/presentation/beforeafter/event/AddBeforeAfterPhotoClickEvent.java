/*
 * Carries a Job to whichever bus subscriber handles it, readable only through getJob.
 */
package com.app.bribedor.presentation.beforeafter.event;

import com.bribedor.domain.job.Job;

public class AddBeforeAfterPhotoClickEvent {
    private Job job;

    public AddBeforeAfterPhotoClickEvent(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
