/*
 * Holds the signed-in user's profile as a mutable bean: identity, role, company details and time
 * zone, employee data, access flags and a list of permission strings. Almost every member is a
 * plain getter or setter, and the logic sits in two places. getCompanyTimesheetOptionsAsList turns
 * the single comma-separated task-option string into a list on each call. hasPermission and three
 * fixed checks test the permissions list against the string constants in UserPermission. Nothing
 * is validated when the object is built or when a field is set.
 */
package com.bribedor.domain.user.model;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class User {
    private int id;
    private int companyId;
    /**
     * One of the three UserRoleType values, or null after the no-argument constructor until
     * setRoleType is called.
     */
    private UserRoleType roleType;
    private String email;
    /**
     * accessViewJob, accessViewTimeClock and accessWhoseWorkingView are independent flags read
     * through their is getters; nothing here ties them to roleType or permissions.
     */
    private boolean accessViewJob;
    private boolean accessViewTimeClock;
    private boolean accessWhoseWorkingView;
    private String companyAddress;
    private String companyCountry;
    private String companyState;
    private String companyCity;
    private String companyZipCode;
    /**
     * Task names packed into one comma-separated string; getCompanyTimesheetOptionsAsList splits
     * it on demand instead of storing a list.
     */
    private String companyTimeSheetTaskOptions;
    private String photoUrl;
    /**
     * Kept separately from id; the class does not link the two.
     */
    private int employeeId;
    private String employeeName;
    /**
     * Stored and returned by reference; the class neither copies nor wraps it.
     */
    private List<String> employeeCrewArray;
    /**
     * Only stored and printed; nothing in this class compares it against anything.
     */
    private int minAndroidAppVersion;
    /**
     * Permission strings matched by exact equality in hasPermission and the three Granted checks;
     * it must be non-null before any of them is called, because each one dereferences it directly.
     */
    private List<String> permissions;
    private String companyPhone;
    /**
     * companyTimezone, companyCurrentTime and timezoneOffsetInSeconds are set separately; nothing
     * here derives one from another or checks them against each other, so callers must keep them
     * consistent.
     */
    private String companyTimezone;
    private ZonedDateTime companyCurrentTime;
    private ZonedDateTime reviewedDate;
    private int timezoneOffsetInSeconds;
    /**
     * Stored in hours as given, with no range check; it is 0 after the no-argument constructor.
     */
    private int backgroundSyncFrequencyInHours;

    /**
     * Leaves every object field null, the ints at 0 and the booleans false, so permissions must be
     * set before any permission check runs.
     */
    public User() {
    }

    /**
     * Assigns every field in declaration order. The two lists are taken by reference, so later
     * changes to the caller's lists show through getEmployeeCrewArray and getPermissions.
     */
    public User(int id,
                int companyId,
                UserRoleType roleType,
                String email,
                boolean accessViewJob,
                boolean accessViewTimeClock,
                boolean accessWhoseWorkingView,
                String companyAddress,
                String companyCountry,
                String companyState,
                String companyCity,
                String companyZipCode,
                String companyTimeSheetTaskOptions,
                String photoUrl,
                int employeeId,
                String employeeName,
                List<String> employeeCrewArray,
                int minAndroidAppVersion,
                List<String> permissions,
                String companyPhone,
                String companyTimezone,
                ZonedDateTime companyCurrentTime,
                ZonedDateTime reviewedDate,
                int timezoneOffsetInSeconds,
                int backgroundSyncFrequencyInHours) {
        this.id = id;
        this.companyId = companyId;
        this.roleType = roleType;
        this.email = email;
        this.accessViewJob = accessViewJob;
        this.accessViewTimeClock = accessViewTimeClock;
        this.accessWhoseWorkingView = accessWhoseWorkingView;
        this.companyAddress = companyAddress;
        this.companyCountry = companyCountry;
        this.companyState = companyState;
        this.companyCity = companyCity;
        this.companyZipCode = companyZipCode;
        this.companyTimeSheetTaskOptions = companyTimeSheetTaskOptions;
        this.photoUrl = photoUrl;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.employeeCrewArray = employeeCrewArray;
        this.minAndroidAppVersion = minAndroidAppVersion;
        this.permissions = permissions;
        this.companyPhone = companyPhone;
        this.companyTimezone = companyTimezone;
        this.companyCurrentTime = companyCurrentTime;
        this.reviewedDate = reviewedDate;
        this.timezoneOffsetInSeconds = timezoneOffsetInSeconds;
        this.backgroundSyncFrequencyInHours = backgroundSyncFrequencyInHours;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public UserRoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(UserRoleType roleType) {
        this.roleType = roleType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAccessViewJob() {
        return accessViewJob;
    }

    public void setAccessViewJob(boolean accessViewJob) {
        this.accessViewJob = accessViewJob;
    }

    public boolean isAccessViewTimeClock() {
        return accessViewTimeClock;
    }

    public void setAccessViewTimeClock(boolean accessViewTimeClock) {
        this.accessViewTimeClock = accessViewTimeClock;
    }

    public boolean isAccessWhoseWorkingView() {
        return accessWhoseWorkingView;
    }

    public void setAccessWhoseWorkingView(boolean accessWhoseWorkingView) {
        this.accessWhoseWorkingView = accessWhoseWorkingView;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public void setCompanyCountry(String companyCountry) {
        this.companyCountry = companyCountry;
    }

    public String getCompanyState() {
        return companyState;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyZipCode() {
        return companyZipCode;
    }

    public void setCompanyZipCode(String companyZipCode) {
        this.companyZipCode = companyZipCode;
    }

    public String getCompanyTimeSheetTaskOptions() {
        return companyTimeSheetTaskOptions;
    }

    public void setCompanyTimeSheetTaskOptions(String companyTimeSheetTaskOptions) {
        this.companyTimeSheetTaskOptions = companyTimeSheetTaskOptions;
    }

    /**
     * Splits on every comma with no trimming, and String.split drops trailing empty pieces:
     * "Framing,Roofing" gives [Framing, Roofing], "Framing, Roofing" gives a second entry with a
     * leading space, and "A,B," gives [A, B]. The split result is fixed-size through Arrays.asList
     * and the null case is an immutable empty list, so callers must copy before adding or
     * removing.
     */
    public List<String> getCompanyTimesheetOptionsAsList() {
        return companyTimeSheetTaskOptions != null
                ? Arrays.asList(companyTimeSheetTaskOptions.split(","))
                : Collections.emptyList();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public List<String> getEmployeeCrewArray() {
        return employeeCrewArray;
    }

    public void setEmployeeCrewArray(List<String> employeeCrewArray) {
        this.employeeCrewArray = employeeCrewArray;
    }

    public int getMinAndroidAppVersion() {
        return minAndroidAppVersion;
    }

    public void setMinAndroidAppVersion(int minAndroidAppVersion) {
        this.minAndroidAppVersion = minAndroidAppVersion;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyTimezone() {
        return companyTimezone;
    }

    public void setCompanyTimezone(String companyTimezone) {
        this.companyTimezone = companyTimezone;
    }

    public ZonedDateTime getCompanyCurrentTime() {
        return companyCurrentTime;
    }

    public void setCompanyCurrentTime(ZonedDateTime companyCurrentTime) {
        this.companyCurrentTime = companyCurrentTime;
    }

    public ZonedDateTime getReviewedDate() {
        return reviewedDate;
    }

    public void setReviewedDate(ZonedDateTime reviewedDate) {
        this.reviewedDate = reviewedDate;
    }

    public int getTimezoneOffsetInSeconds() {
        return timezoneOffsetInSeconds;
    }

    public void setTimezoneOffsetInSeconds(int timezoneOffsetInSeconds) {
        this.timezoneOffsetInSeconds = timezoneOffsetInSeconds;
    }

    public int getBackgroundSyncFrequencyInHours() {
        return backgroundSyncFrequencyInHours;
    }

    public void setBackgroundSyncFrequencyInHours(int backgroundSyncFrequencyInHours) {
        this.backgroundSyncFrequencyInHours = backgroundSyncFrequencyInHours;
    }

    /**
     * Scans the list with String.equals, so the match is exact and case-sensitive: with
     * permissions [mobile], hasPermission("mobile") is true and hasPermission("Mobile") is false;
     * a null argument never matches a non-null entry.
     */
    public boolean hasPermission(String permission) {
        return permissions.stream().anyMatch(grantedPermission -> grantedPermission.equals(permission));
    }

    /**
     * Uses List.contains with a fixed UserPermission constant, which gives the same answer as
     * hasPermission with that constant for non-null entries.
     */
    public boolean isCanAccessPricingInfoPermissionGranted() {
        return permissions.contains(UserPermission.CAN_ACCESS_PRICING_INFO);
    }

    /**
     * Same contains test, against EXPENSE_READ_WRITE.
     */
    public boolean isReadWriteExpensePermissionGranted() {
        return permissions.contains(UserPermission.EXPENSE_READ_WRITE);
    }

    /**
     * Same contains test, against MEASUREMENT_READ_WRITE.
     */
    public boolean isMeasurementReadWritePermissionGranted() {
        return permissions.contains(UserPermission.MEASUREMENT_READ_WRITE);
    }

    /**
     * String fields are wrapped in single quotes and lists print through their own toString, so a
     * null email shows as email='null' and permissions as, for example, [mobile,
     * mobile_expense_read_write].
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", companyId=" + companyId +
                ", roleType=" + roleType +
                ", email='" + email + '\'' +
                ", accessViewJob=" + accessViewJob +
                ", accessViewTimeClock=" + accessViewTimeClock +
                ", accessWhoseWorkingView=" + accessWhoseWorkingView +
                ", companyAddress='" + companyAddress + '\'' +
                ", companyCountry='" + companyCountry + '\'' +
                ", companyState='" + companyState + '\'' +
                ", companyCity='" + companyCity + '\'' +
                ", companyZipCode='" + companyZipCode + '\'' +
                ", companyTimeSheetTaskOptions='" + companyTimeSheetTaskOptions + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", employeeId=" + employeeId +
                ", employeeName='" + employeeName + '\'' +
                ", employeeCrewArray=" + employeeCrewArray +
                ", minAndroidAppVersion=" + minAndroidAppVersion +
                ", permissions=" + permissions +
                ", companyPhone='" + companyPhone + '\'' +
                ", companyTimezone='" + companyTimezone + '\'' +
                ", companyCurrentTime=" + companyCurrentTime +
                ", reviewedDate=" + reviewedDate +
                ", timezoneOffsetInSeconds=" + timezoneOffsetInSeconds +
                ", backgroundSyncFrequencyInHours=" + backgroundSyncFrequencyInHours +
                '}';
    }
}
