/*
 * Turns a timesheet location into the string key/value map sent when uploading it. It keeps the
 * original object so the repository can later find the local record the upload came from. The time
 * must be non-null, because the constructor calls its toString.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

public class PostTimesheetLocationSpecification extends MapSpecification {

    private TimesheetLocation timesheetLocation;

    public PostTimesheetLocationSpecification(TimesheetLocation timesheetLocation) {
        this.timesheetLocation = timesheetLocation;
        put("latitude", String.valueOf(timesheetLocation.getLatitude()));
        put("longitude", String.valueOf(timesheetLocation.getLongitude()));
        put("description", timesheetLocation.getDescription());
        put("time", timesheetLocation.getTime().toString());
        put("time_sheet_id", String.valueOf(timesheetLocation.getTimesheetId()));
    }

    public TimesheetLocation getTimesheetLocation() {
        return timesheetLocation;
    }
}
