package com.app.bribedor.framework.timeclock.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a time sheet geo location as the API sends it. Numbers are boxed, so an
 * absent key stays null; dates stay raw strings. TimesheetLocationEntityMapper applies the defaults
 * and parses the dates.
 */
public class TimesheetLocationEntity {
    private Long id;
    @SerializedName("time_sheet_id")
    private Long timesheetId;
    private Double latitude;
    private Double longitude;
    private String description;
    private String time;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getTimesheetId() {
        return timesheetId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
