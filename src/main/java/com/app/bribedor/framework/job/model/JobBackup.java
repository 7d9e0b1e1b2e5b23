/*
 * Mutable value object: both fields are set in the constructor and can be replaced through the
 * setters, with startDate kept as given, null included.
 */
package com.app.bribedor.framework.job.model;

import org.joda.time.DateTime;

/**
 * Keeps a job's id together with a saved start date.
 */
public class JobBackup {

  private long jobId;

  private DateTime startDate;

  public JobBackup(long jobId, DateTime startDate) {
    this.jobId = jobId;
    this.startDate = startDate;
  }

  public long getJobId() {
    return jobId;
  }

  public void setJobId(long jobId) {
    this.jobId = jobId;
  }

  public DateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  @Override
  public String toString() {
    // Prints both fields, for example JobBackup(jobId: 7, startDate: null) when no date is set.
    return "JobBackup(" + "jobId: " + jobId + ", startDate: " + startDate + ')';
  }
}
