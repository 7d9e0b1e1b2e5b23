/*
 * Plain mutable holder with a no-argument constructor and one getter and setter per field; nothing
 * is validated, and each field keeps its Java default (0 or null) until it is set.
 */
package com.app.bribedor.presentation.job.model;

/**
 * What a job's map pin carries, as JSON in the marker snippet. jobStatus is a JobStatus ordinal.
 */
public class MarkerInfo {

    private long jobId;
    private String startTime;
    private String jobName;
    private String address;
    /**
     * Kept as a bare int rather than the enum, so an out-of-range value is not rejected here.
     */
    private int jobStatus;

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }
}
