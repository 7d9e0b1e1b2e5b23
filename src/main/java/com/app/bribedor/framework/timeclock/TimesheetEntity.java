package com.app.bribedor.framework.timeclock;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a time sheet as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. TimesheetEntityMapper applies the defaults and parses the
 * dates.
 */
public class TimesheetEntity {
    private Long id;
    @SerializedName("activity_id")
    private Long jobId;
    @SerializedName("employee_id")
    private Long employeeId;
    private String date;
    @SerializedName("in_time")
    private String inTime;
    @SerializedName("out_time")
    private String outTime;
    private Float hours;
    @SerializedName("task_type")
    private String taskName;
    @SerializedName("approval_status")
    private String approvalStatus;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getJobId() {
        return jobId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public String getDate() {
        return date;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public Float getHours() {
        return hours;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
