/*
 * Turns a TimesheetLocation into ContentValues for the timesheetLocations table, writing dates as
 * strings and linking the row to its timesheet through timesheetId.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.TimesheetLocation;

public class TimesheetLocationContentValuesMapper extends BaseMapper<TimesheetLocation,
    ContentValues> {

  @Override
  public ContentValues map(TimesheetLocation location) {
    ContentValues cv = new ContentValues();
    cv.put("id", location.getId());
    cv.put("latitude", location.getLatitude());
    cv.put("longitude", location.getLongitude());
    cv.put("description", location.getDescription());
    cv.put("time", dateToString(location.getTime()));
    cv.put("timesheetId", location.getTimesheetId());
    cv.put("createdAt", dateToString(location.getCreatedAt()));
    cv.put("updatedAt", dateToString(location.getUpdatedAt()));
    // Stored as the ordinal, which TimesheetLocationCursorMapper turns back into a constant
    // through Dirty.values().
    cv.put("dirty", location.getDirty().ordinal());
    return cv;
  }
}
