/*
 * Builds a TimesheetLocation from the cursor's current row using the column names
 * TimesheetLocationContentValuesMapper writes; dates are parsed back from their stored strings.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.TimesheetLocation;

public class TimesheetLocationCursorMapper extends FromCursorMapper<TimesheetLocation> {

  @Override
  public TimesheetLocation map(Cursor data) {
    TimesheetLocation location = new TimesheetLocation(getLong(data, "id"));
    location.setLatitude(getDouble(data, "latitude"));
    location.setLongitude(getDouble(data, "longitude"));
    location.setDescription(getString(data, "description"));
    location.setTime(stringToDate(getString(data, "time")));
    location.setTimesheetId(getLong(data, "timesheetId"));
    location.setCreatedAt(stringToDate(getString(data, "createdAt")));
    location.setUpdatedAt(stringToDate(getString(data, "updatedAt")));
    // Indexes Dirty.values() by the stored ordinal, so an integer outside the enum's range throws.
    location.setDirty(Dirty.values()[getInt(data, "dirty")]);
    return location;
  }
}
