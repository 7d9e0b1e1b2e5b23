/*
 * Turns a Timesheet into ContentValues keyed by the timesheets table's column names, for SQLite
 * inserts and updates; TimesheetCursorMapper reads the same columns back.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.Timesheet;

public class TimesheetContentValuesMapper extends BaseMapper<Timesheet, ContentValues> {

  @Override
  public ContentValues map(Timesheet timesheet) {
    ContentValues cv = new ContentValues();
    cv.put("id", timesheet.getId());
    cv.put("jobId", timesheet.getJobId());
    cv.put("employeeId", timesheet.getEmployeeId());
    // Dates are stored as strings through dateToString, and the cursor mapper reads them back
    // through stringToDate.
    cv.put("date", dateToString(timesheet.getDate()));
    cv.put("inTime", dateToString(timesheet.getInTime()));
    cv.put("outTime", dateToString(timesheet.getOutTime()));
    cv.put("hours", timesheet.getHours());
    cv.put("taskName", timesheet.getTaskName());
    // Enums are stored by ordinal, so reordering the constants of ApprovalStatus or Dirty changes
    // what existing rows mean.
    cv.put("approvalStatus", timesheet.getApprovalStatus().ordinal());
    cv.put("createdAt", dateToString(timesheet.getCreatedAt()));
    cv.put("updatedAt", dateToString(timesheet.getUpdatedAt()));
    cv.put("dirty", timesheet.getDirty().ordinal());
    return cv;
  }
}
