/*
 * Holds the signed-in user's profile as read from JSON: ids, role, access flags, company address
 * and contact details, employee and crew data, permissions, and the company's time zone and clock.
 * Gson fills the private fields by reflection through their @SerializedName keys, so the class
 * needs no setters or constructor, and the getters pass the parsed values on unchanged.
 */
package com.bribedor.data.user.model;

import com.google.gson.annotations.SerializedName;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * The user profile as Gson reads it from user_profile.json. Absent numbers and flags stay 0 and
 * false; UserNetToDomainMapper turns it into a User.
 */
public class UserNet {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("role_type")
    private String roleType;
    @SerializedName("email")
    private String email;
    @SerializedName("access_view_job")
    private boolean accessViewJob;
    @SerializedName("access_view_time_clock")
    private boolean accessViewTimeClock;
    @SerializedName("access_whose_working_view")
    private boolean accessWhoseWorkingView;
    @SerializedName("company_address")
    private String companyAddress;
    @SerializedName("company_country")
    private String companyCountry;
    @SerializedName("company_state")
    private String companyState;
    @SerializedName("company_city")
    private String companyCity;
    @SerializedName("company_zip_code")
    private String companyZipCode;
    @SerializedName("company_phone")
    private String companyPhone;
    /**
     * Kept as one raw string; nothing here splits it into separate options.
     */
    @SerializedName("company_time_sheet_task_options")
    private String companyTimeSheetTaskOptions;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("employee_id")
    private int employeeId;
    @SerializedName("employee_name")
    private String employeeName;
    /**
     * Like permissions, this list is null, not empty, when the key is missing or JSON null.
     */
    @SerializedName("employee_crew_array")
    private List<String> employeeCrewArray;
    @SerializedName("min_android_app_version")
    private int minAndroidAppVersion;
    @SerializedName("permissions")
    private List<String> permissions;
    /**
     * This is a zone name as the server writes it, not necessarily a tz id; TimezoneMapper does
     * that conversion.
     */
    @SerializedName("company_timezone")
    private String companyTimezone;
    /**
     * Gson has no built-in adapter for java.time types, so the Gson instance that parses this
     * class must have one registered for ZonedDateTime to read these two fields.
     */
    @SerializedName("company_current_time")
    private ZonedDateTime companyCurrentTime;
    @SerializedName("reviewed_date")
    private ZonedDateTime reviewedDate;
    /**
     * The offset from UTC in seconds, so a zone five hours behind UTC is -18000 (-5 × 3600).
     */
    @SerializedName("timezone_offset_in_seconds")
    private int timezoneOffsetInSeconds;
    /**
     * Whole hours only, since the field is an int. A caller that turns this into a sync period
     * must cope with the 0 the field holds when the key is absent.
     */
    @SerializedName("background_sync_frequency_in_hours")
    private int backgroundSyncFrequencyInHours;

    public int getUserId() { return userId; }

    public int getCompanyId() { return companyId; }

    public String getRoleType() { return roleType; }

    public String getEmail() { return email; }

    public boolean isAccessViewJob() { return accessViewJob; }

    public boolean isAccessViewTimeClock() { return accessViewTimeClock; }

    public boolean isAccessWhoseWorkingView() { return accessWhoseWorkingView; }

    public String getCompanyAddress() { return companyAddress; }

    public String getCompanyCountry() { return companyCountry; }

    public String getCompanyState() { return companyState; }

    public String getCompanyCity() { return companyCity; }

    public String getCompanyZipCode() { return companyZipCode; }

    public String getCompanyPhone() { return companyPhone; }

    public String getCompanyTimeSheetTaskOptions() { return companyTimeSheetTaskOptions; }

    public String getPhotoUrl() { return photoUrl; }

    public int getEmployeeId() { return employeeId; }

    public String getEmployeeName() { return employeeName; }

    public List<String> getEmployeeCrewArray() { return employeeCrewArray; }

    public int getMinAndroidAppVersion() { return minAndroidAppVersion; }

    public List<String> getPermissions() { return permissions; }

    public String getCompanyTimezone() { return companyTimezone; }

    public ZonedDateTime getCompanyCurrentTime() { return companyCurrentTime; }

    public ZonedDateTime getReviewedDate() { return reviewedDate; }

    public int getTimezoneOffsetInSeconds() { return timezoneOffsetInSeconds; }

    public int getBackgroundSyncFrequencyInHours() { return backgroundSyncFrequencyInHours; }
}
