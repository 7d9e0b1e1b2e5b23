/*
 * Builds a Timesheet from the current row of a cursor, reading each column by name; the cursor
 * must already sit on a row, and the names match those TimesheetContentValuesMapper writes.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.ApprovalStatus;
import com.bribedor.domain.timeclock.Timesheet;

public class TimesheetCursorMapper extends FromCursorMapper<Timesheet> {

  @Override
  public Timesheet map(Cursor data) {
    Timesheet timesheet = new Timesheet(getLong(data, "id"));
    timesheet.setJobId(getLong(data, "jobId"));
    timesheet.setEmployeeId(getLong(data, "employeeId"));
    timesheet.setDate(stringToDate(getString(data, "date")));
    timesheet.setInTime(stringToDate(getString(data, "inTime")));
    timesheet.setOutTime(stringToDate(getString(data, "outTime")));
    timesheet.setHours(getFloat(data, "hours"));
    timesheet.setTaskName(getString(data, "taskName"));
    // The stored integer indexes values(), so 1 gives the second constant; a value outside that
    // range throws ArrayIndexOutOfBoundsException.
    timesheet.setApprovalStatus(ApprovalStatus.values()[getInt(data, "approvalStatus")]);
    timesheet.setCreatedAt(stringToDate(getString(data, "createdAt")));
    timesheet.setUpdatedAt(stringToDate(getString(data, "updatedAt")));
    timesheet.setDirty(Dirty.values()[getInt(data,"dirty")]);
    return timesheet;
  }
}
