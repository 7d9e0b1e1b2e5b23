/*
 * Records one position taken while clocked in: its coordinates, a description and the time of the
 * fix. It links to its time sheet both by id and by object reference. Every member is a plain
 * mutable field with a getter and setter, so no value is validated and the two time-sheet links
 * stay in step only if callers set both.
 */
package com.bribedor.domain.timeclock;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

/**
 * A location recorded while clocked in on a time sheet. timesheetId and timesheet are set
 * separately, as in Timesheet with its job.
 */
public class TimesheetLocation extends BaseObject {

    /**
     * The time sheet's id, which can be set or read without the Timesheet object loaded.
     */
    private long timesheetId;
    private Timesheet timesheet;
    /**
     * Latitude and longitude are unchecked doubles and hold 0.0 until set, which cannot be told
     * apart from a real position at 0,0.
     */
    private double latitude;
    private double longitude;
    private String description;
    /**
     * Null until set; a new location has no time of its own.
     */
    private DateTime time;

    public TimesheetLocation(long id) {
        super(id);
    }

    public long getTimesheetId() {
        return timesheetId;
    }

    public void setTimesheetId(long timesheetId) {
        this.timesheetId = timesheetId;
    }

    public Timesheet getTimesheet() {
        return timesheet;
    }

    public void setTimesheet(Timesheet timesheet) {
        this.timesheet = timesheet;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DateTime getTime() {
        return time;
    }

    public void setTime(DateTime time) {
        this.time = time;
    }
}
