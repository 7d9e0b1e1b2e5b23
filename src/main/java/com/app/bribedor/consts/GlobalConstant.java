/*
 * Global values for initial job loading, dirty-state codes for local records, object-type names,
 * the upload size cap, the report folder, the timestamp pattern and the sign-up address.
 */
package com.app.bribedor.consts;

/**
 * Global constants for app
 */
public class GlobalConstant {

  public static final int DAYS_COUNT_FOR_INITIAL_JOB_LOADING = 14;

  /**
   * Dirty states are plain ints 0 to 3, so a stored value matches only while these numbers stay
   * unchanged.
   */
  public static final int DIRTY_STATE_NORMAL = 0;
  public static final int DIRTY_STATE_ADDED = 1;
  public static final int DIRTY_STATE_UPDATED = 2;
  public static final int DIRTY_STATE_DELETED = 3;

  public static final String OBJECT_TYPE_CUSTOMER = "customer";
  public static final String OBJECT_TYPE_PROPERTY = "property";
  public static final String OBJECT_TYPE_PHOTO = "photo";
  public static final String OBJECT_TYPE_NOTE = "note";
  public static final String OBJECT_TYPE_ACTIVITY = "activity";
  public static final String OBJECT_TYPE_EXPENSE = "expense";
  public static final String OBJECT_TYPE_TIMESHEET = "timesheet";

  /**
   * 20 * 1024 * 1024 = 20,971,520 bytes, computed in int and then widened to long, which is safe
   * because it is far below Integer.MAX_VALUE.
   */
  public static final long FILE_SIZE_MAX = 20 * 1024 * 1024; // 20 Mb


  public static final String REPORT_DIR = ".report";
  /**
   * 'T' is a literal; in SimpleDateFormat Z prints an offset such as +0200, with no colon.
   */
  public static final String ISO8601_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

  public static final String URL_SIGNUP = "https://www.app-vendor.example/users/sign_up";

}
