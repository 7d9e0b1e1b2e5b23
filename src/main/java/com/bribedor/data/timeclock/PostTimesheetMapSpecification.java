/*
 * Builds the form fields for uploading a timesheet from its domain object. Optional fields are
 * added only when they are set, and the timesheet is kept so the repository can match the server's
 * reply to the local row.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.timeclock.ApprovalStatus;
import com.bribedor.domain.timeclock.Timesheet;

import java.text.NumberFormat;
import java.util.Locale;

public class PostTimesheetMapSpecification extends MapSpecification {
    private Timesheet timesheet;

    public PostTimesheetMapSpecification(Timesheet timesheet) {
        this.timesheet = timesheet;
        // A positive job id wins: job 12 with task name "Setup" sends only activity_id=12.
        // task_type goes out only when the job id is zero or less and a task name exists.
        if (timesheet.getJobId() > 0) {
            put("activity_id", String.valueOf(timesheet.getJobId()));
        } else if (timesheet.getTaskName() != null) {
            put("task_type", timesheet.getTaskName());
        }
        put("date", timesheet.getDate().toString());

        if (timesheet.getInTime() != null) {
            put("in_time", timesheet.getInTime().toString());
        }

        if (timesheet.getOutTime() != null) {
            put("out_time", timesheet.getOutTime().toString());
        }

        // The US locale keeps a dot as the decimal separator. With at most two and at least zero
        // fraction digits, 7.5 becomes "7.5", 8.0 becomes "8" and 7.456 becomes "7.46"; zero or
        // negative hours send no hours field.
        if (timesheet.getHours() > 0) {
            NumberFormat formatter = NumberFormat.getInstance(Locale.US);
            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(0);

            put("hours", formatter.format(timesheet.getHours()));
        }

        if (timesheet.getApprovalStatus() != null && timesheet.getApprovalStatus() == ApprovalStatus.ACTIVE) {
            put("approval_status", "Active");
        }
        put("employee_id", String.valueOf(timesheet.getEmployeeId()));
    }

    public Timesheet getTimesheet() {
        return timesheet;
    }
}
