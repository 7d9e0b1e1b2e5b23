/*
 * Holds one timesheet entry as a mutable record on top of BaseObject, which takes the id from the
 * constructor and supplies the creation, update and dirty values that toString reads. Each field
 * is set and read independently: no setter checks its input or derives one field from another. So
 * hours is never computed from inTime and outTime, and jobId is not kept in step with job.
 */
package com.bribedor.domain.timeclock;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.job.Job;

import org.joda.time.DateTime;

public class Timesheet extends BaseObject {

    private DateTime date;
    private long jobId;
    private long employeeId;
    /**
     * Hours as a float, for example 7.5, stored as given with no range check.
     */
    private float hours;
    private DateTime inTime;
    private DateTime outTime;
    private String taskName;
    /**
     * New entries start as ACTIVE, the only constant ApprovalStatus defines; setApprovalStatus
     * stores whatever it is given, including null.
     */
    private ApprovalStatus approvalStatus = ApprovalStatus.ACTIVE;
    /**
     * Held alongside jobId: setJob leaves jobId unchanged, setJobId leaves job unchanged, and
     * toString prints jobId but not this object.
     */
    private Job job;

    /**
     * The id goes straight to BaseObject; there is no no-argument constructor, so every Timesheet
     * needs an id up front.
     */
    public Timesheet(long id) {
        super(id);
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public float getHours() {
        return hours;
    }

    public void setHours(float hours) {
        this.hours = hours;
    }

    public DateTime getInTime() {
        return inTime;
    }

    public void setInTime(DateTime inTime) {
        this.inTime = inTime;
    }

    public DateTime getOutTime() {
        return outTime;
    }

    public void setOutTime(DateTime outTime) {
        this.outTime = outTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    @Override
    public String toString() {
        return "Timesheet (" +
                "id: " + getId() +
                ", createdAt: " + getCreatedAt() +
                ", updatedAt: " + getUpdatedAt() +
                ", date: " + getDate() +
                ", jobId: " + jobId +
                ", employeeId: " + employeeId +
                ", hours: " + hours +
                ", inTime: " + inTime +
                ", outTime: " + outTime +
                ", taskName: " + taskName +
                ", approvalStatus: " + approvalStatus +
                ", dirty: " + getDirty() +
                ")";
    }

}
