/*
 * Keeps app settings and last-seen screen state as typed key-value pairs in the app's default
 * SharedPreferences. Each setter writes one key and saves it with apply(). Each getter reads the
 * same key and returns a fixed fallback when the key is absent. clear() wipes the whole store at
 * once.
 */
package com.app.bribedor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class AppPreferences {
    /**
     * These string values are the keys actually stored on the device. Renaming one leaves existing
     * data under the old key, so its getter falls back to its default. The constant names need not
     * match the method names: the review-dialog time is kept under the rate-dialog key.
     */
    private static final String KEY_APP_INSTALLED_TIMESTAMP = "appInstalledTimestamp";
    private static final String KEY_LAST_SYNC_DATE = "lastSyncDate";
    private static final String KEY_CURRENT_TIMESHEET_ID = "currentTimeSheetId";
    private static final String KEY_LAST_VIEWED_ROUTE_ID = "lastViewedRouteId";
    private static final String KEY_LAST_VIEWED_JOBS_DATE = "lastViewedJobsDate";
    private static final String KEY_LAST_VIEWED_JOBS_STATE = "lastViewedJobsState";
    private static final String KEY_EMPLOYEE_FILTER = "employeeFilter";
    private static final String KEY_CREW_FILTER = "crewFilter";
    private static final String KEY_IS_JOB_TYPE_ENABLED = "isJobTypeEnabled";
    private static final String KEY_IS_TASK_TYPE_ENABLED = "isTaskTypeEnabled";
    private static final String KEY_IS_VISIT_TYPE_ENABLED = "isVisitTypeEnabled";
    private static final String KEY_IS_JOB_ACTIVE_STATUS_ENABLED = "isJobActiveStatusEnabled";
    private static final String KEY_IS_JOB_COMPLETED_STATUS_ENABLED = "isJobCompletedStatusEnabled";
    private static final String KEY_IS_JOB_CANCELED_STATUS_ENABLED = "isJobCanceledStatusEnabled";
    private static final String KEY_CACHED_WEATHER_JSON = "cachedWeatherJson";
    private static final String KEY_LAST_WEATHER_CALL_TIMESTAMP = "lastWeatherCallTimestamp";
    private static final String KEY_WEATHER_REGION = "weatherRegion";
    private static final String KEY_FACIAL_RECOGNITION_ALBUM = "facialRecognitionAlbum";
    private static final String KEY_SOURCE_FACE_ID = "sourceFaceId";
    private static final String KEY_COUNT_OF_JOB_STATUS_CHANGED = "countOfJobStatusChanged";
    private static final String KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG = "lastPromptedTimeForRateDialog";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_SYNC_FREQUENCY = "syncFrequency";

    private SharedPreferences prefs;

    @Inject
    public AppPreferences(Context context) {
        // Every instance opens the same default preferences file. An injected AppPreferences and
        // one built with new therefore see each other's writes.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setLastSyncDate(long dateInMillis) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value. A failed disk write is not reported to the
        // caller.
        prefs.edit().putLong(KEY_LAST_SYNC_DATE, dateInMillis).apply();
    }

    public long getLastSyncDate() {
        // Returns 0 when the key was never written, so callers cannot tell an unset value from a
        // stored 0. The same holds for every long getter here.
        return prefs.getLong(KEY_LAST_SYNC_DATE, 0L);
    }

    public void setCurrentTimesheetId(long id) {
        prefs.edit().putLong(KEY_CURRENT_TIMESHEET_ID, id).apply();
    }

    public long getCurrentTimesheetId() {
        return prefs.getLong(KEY_CURRENT_TIMESHEET_ID, 0L);
    }

    public void setJobTypeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_TYPE_ENABLED, enabled).apply();
    }

    public boolean isJobTypeEnabled() {
        // All six type and status flags default to false, so on a fresh install or after clear()
        // each one reads as disabled.
        return prefs.getBoolean(KEY_IS_JOB_TYPE_ENABLED, false);
    }

    public void setTaskTypeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_TASK_TYPE_ENABLED, enabled).apply();
    }

    public boolean isTaskTypeEnabled() {
        return prefs.getBoolean(KEY_IS_TASK_TYPE_ENABLED, false);
    }

    public void setVisitTypeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_VISIT_TYPE_ENABLED, enabled).apply();
    }

    public boolean isVisitTypeEnabled() {
        return prefs.getBoolean(KEY_IS_VISIT_TYPE_ENABLED, false);
    }

    public void setJobActiveStatusEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_ACTIVE_STATUS_ENABLED, enabled).apply();
    }

    public boolean isJobActiveStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_ACTIVE_STATUS_ENABLED, false);
    }

    public void setJobCompletedStatusEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_COMPLETED_STATUS_ENABLED, enabled).apply();
    }

    public boolean isJobCompletedStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_COMPLETED_STATUS_ENABLED, false);
    }

    public void setJobCanceledStatusEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_CANCELED_STATUS_ENABLED, enabled).apply();
    }

    public boolean isJobCanceledStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_CANCELED_STATUS_ENABLED, false);
    }

    public void setEmployeeFilter(String filter) {
        // Passing null removes the key, after which the getter returns the empty default rather
        // than null. The same applies to the other string setters.
        prefs.edit().putString(KEY_EMPLOYEE_FILTER, filter).apply();
    }

    public String getEmployeeFilter() {
        return prefs.getString(KEY_EMPLOYEE_FILTER, "");
    }

    public void setCrewFilter(String filter) {
        prefs.edit().putString(KEY_CREW_FILTER, filter).apply();
    }

    public String getCrewFilter() {
        return prefs.getString(KEY_CREW_FILTER, "");
    }

    public void setLastViewedJobState(int state) {
        prefs.edit().putInt(KEY_LAST_VIEWED_JOBS_STATE, state).apply();
    }

    public int getLastViewedJobState() {
        // Unlike the other int getters, the fallback here is 10 rather than 0 or -1.
        return prefs.getInt(KEY_LAST_VIEWED_JOBS_STATE, 10);
    }

    public void setLastViewedJobsDate(long dateInMillis) {
        prefs.edit().putLong(KEY_LAST_VIEWED_JOBS_DATE, dateInMillis).apply();
    }

    public long getLastViewedJobsDate() {
        return prefs.getLong(KEY_LAST_VIEWED_JOBS_DATE, 0L);
    }

    public void setLastViewedRouteId(long id) {
        prefs.edit().putLong(KEY_LAST_VIEWED_ROUTE_ID, id).apply();
    }

    public long getLastViewedRouteId() {
        return prefs.getLong(KEY_LAST_VIEWED_ROUTE_ID, 0L);
    }

    public void setCachedWeatherJson(String json) {
        prefs.edit().putString(KEY_CACHED_WEATHER_JSON, json).apply();
    }

    public String getCachedWeatherJson() {
        return prefs.getString(KEY_CACHED_WEATHER_JSON, "");
    }


    public void setLastWeatherCallTimestamp(long timestamp) {
        prefs.edit().putLong(KEY_LAST_WEATHER_CALL_TIMESTAMP, timestamp).apply();
    }

    public long getLastWeatherCallTimestamp() {
        return prefs.getLong(KEY_LAST_WEATHER_CALL_TIMESTAMP, 0L);
    }

    public void setWeatherRegion(String region) {
        prefs.edit().putString(KEY_WEATHER_REGION, region).apply();
    }

    public String getWeatherRegion() {
        return prefs.getString(KEY_WEATHER_REGION, "");
    }

    public void setSourceFaceId(int id) {
        prefs.edit().putInt(KEY_SOURCE_FACE_ID, id).apply();
    }

    public int getSourceFaceId() {
        // Returns -1 when unset, so any stored id of 0 or more can be told apart from no id.
        return prefs.getInt(KEY_SOURCE_FACE_ID, -1);
    }

    public void setFacialRecognitionAlbum(String album) {
        prefs.edit().putString(KEY_FACIAL_RECOGNITION_ALBUM, album).apply();
    }

    public String getFacialRecognitionAlbum() {
        return prefs.getString(KEY_FACIAL_RECOGNITION_ALBUM, "");
    }

    public void setCountOfJobStatusChanged(int count) {
        // Stores the count exactly as given. Any increment is done by the caller: read the count,
        // add one, write it back, for example read 3 and write 4.
        prefs.edit().putInt(KEY_COUNT_OF_JOB_STATUS_CHANGED, count).apply();
    }

    public int getCountOfJobStatusChanged() {
        return prefs.getInt(KEY_COUNT_OF_JOB_STATUS_CHANGED, 0);
    }

    public void setAppInstalledTimestamp(long timestamp) {
        prefs.edit().putLong(KEY_APP_INSTALLED_TIMESTAMP, timestamp).apply();
    }

    public long getAppInstalledTimestamp() {
        return prefs.getLong(KEY_APP_INSTALLED_TIMESTAMP, 0L);
    }

    public void setLastPromptedTimeForReviewDialog(long time) {
        prefs.edit().putLong(KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG, time).apply();
    }

    public long getLastPromptedTimeForReviewDialog() {
        return prefs.getLong(KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG, 0L);
    }

    public void setLanguage(String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getLanguage() {
        // "en" when no language was chosen. BribedorApp passes this to Lingver at startup.
        return prefs.getString(KEY_LANGUAGE, "en");
    }

    public void setSyncFrequency(int hours) {
        // A key must always be written and read with the same type. This one uses putInt and
        // getInt, and reading a key with a getter of another type throws ClassCastException.
        prefs.edit().putInt(KEY_SYNC_FREQUENCY, hours).apply();
    }

    public int getSyncFrequency() {
        // Falls back to 4 hours when never set.
        return prefs.getInt(KEY_SYNC_FREQUENCY, 4);
    }

    public void clear() {
        // Removes every entry in the default preferences file, not only the keys named in this
        // class. Afterwards each getter returns its default, for example getLanguage gives "en"
        // and getSyncFrequency gives 4.
        prefs.edit().clear().apply();
    }
}
