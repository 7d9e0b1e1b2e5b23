/*
 * Represents one row of a job list, either a job or a section header title. The constructors are
 * private, so items come only from createItem or createHeader, which set isSectionHeader to false
 * or true. A header's job is null and a job item's title is null, so readers should check
 * isSectionHeader before using either.
 */
package com.app.bribedor.presentation.job.model;

import com.bribedor.domain.job.Job;

public class JobRecyclerItem {

    public static JobRecyclerItem createItem(Job job) {
        return new JobRecyclerItem(job);
    }

    public static JobRecyclerItem createHeader(String title) {
        return new JobRecyclerItem(title);
    }

    private Job job;
    private String title;
    private boolean isSectionHeader;

    private JobRecyclerItem(Job job) {
        this.job = job;
        isSectionHeader = false;
    }

    private JobRecyclerItem(String title) {
        this.title = title;
        isSectionHeader = true;
    }

    public Job getJob() {
        return job;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

}
