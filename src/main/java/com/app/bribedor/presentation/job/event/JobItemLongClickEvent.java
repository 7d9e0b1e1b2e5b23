/*
 * Same shape as JobItemClickEvent: a View, a Job and an int position, fixed at construction and
 * read through getters.
 */
package com.app.bribedor.presentation.job.event;

import android.view.View;

import com.bribedor.domain.job.Job;

public class JobItemLongClickEvent {

    private View view;
    private Job job;
    private int position;

    public JobItemLongClickEvent(View view, Job job, int position) {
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
