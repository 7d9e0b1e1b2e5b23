/*
 * Bundles a View, its Job and an int position; all three are set in the constructor and there are
 * no setters.
 */
package com.app.bribedor.presentation.job.event;

import android.view.View;

import com.bribedor.domain.job.Job;

public class JobItemClickEvent {

    private View view;
    private Job job;
    private int position;

    public JobItemClickEvent(View view, Job job, int position) {
        this.view = view;
        this.job = job;
        this.position = position;
    }

    public View getView() {
        return view;
    }

    public Job getJob() {
        return job;
    }

    public int getPosition() {
        return position;
    }

}
