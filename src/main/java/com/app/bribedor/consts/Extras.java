/*
 * String keys kept in one place so that code storing a value and code reading it spell the key the
 * same way; the class cannot be instantiated.
 */
package com.app.bribedor.consts;

public class Extras {
  public final static String TIME_SHEET = "time_sheet";
  public final static String EXPENSE = "expense";
  public final static String CUSTOMER_ID = "customer_id";
  public final static String PROPERTY_ID = "property_id";
  public final static String ID = "id";
  /**
   * The name and the value differ: URI_PATH holds "file_path", so search for the string when
   * tracing where it is used.
   */
  public final static String URI_PATH = "file_path";
  public final static String SYNC_STATUS = "sync_status";
  public final static String SYNC_ERROR = "sync_error";
  public final static String MIN_ANDROID_APP_VERSION = "min_android_app_version";
  public final static String TIME_TRACKING_ACTIVE = "time_tracking_active";
  public final static String MEASUREMENT = "measurement";

  private Extras() {
  }
}
