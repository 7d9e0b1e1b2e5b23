/*
 * Converts a network TimesheetLocationEntity into a domain TimesheetLocation. It substitutes 0 for
 * a null latitude, longitude or timesheet id, and parses the time, createdAt and updatedAt strings
 * with the inherited stringToDate.
 */
package com.app.bribedor.framework.timeclock.network;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.timeclock.TimesheetLocation;

public class TimesheetLocationEntityMapper extends BaseMapper<TimesheetLocationEntity, TimesheetLocation> {

    @Override
    public TimesheetLocation map(TimesheetLocationEntity entity) {
        TimesheetLocation timesheetLocation = new TimesheetLocation(entity.getId());
        timesheetLocation.setLatitude(entity.getLatitude() != null ? entity.getLatitude() : 0);
        timesheetLocation.setLongitude(entity.getLongitude() != null ? entity.getLongitude() : 0);
        // The description is copied as it is, so a null description stays null, unlike the numeric
        // fields.
        timesheetLocation.setDescription(entity.getDescription());
        timesheetLocation.setTime(stringToDate(entity.getTime()));
        timesheetLocation.setTimesheetId(entity.getTimesheetId() == null ? 0 : entity.getTimesheetId());
        timesheetLocation.setCreatedAt(stringToDate(entity.getCreatedAt()));
        timesheetLocation.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return timesheetLocation;
    }
}
