/*
 * Each code from 101 to 120 is used exactly once, in an order that differs from the order here. A
 * new code needs an unused number, such as 121, or one screen's result would be handled as
 * another's.
 */
package com.app.bribedor.consts;

/**
 * Constants for onActivityResult() processing.
 */
public class RequestCode {
  public static final int NEW_EXPENSE = 106;


  public static final int NEW_BEFORE_AFTER = 107;
  public static final int EDIT_BEFORE_AFTER = 108;

  public static final int CAMERA = 101;
  public static final int GALLERY = 102;
  public static final int FILE = 103;

  /**
   * PROPERTY_CAMERA and PROPERTY_GALLERY (104, 105) are separate from PROPERTY_PHOTO_CAMERA and
   * PROPERTY_PHOTO_GALLERY (119, 120), so a result handler must check the pair it started.
   */
  public static final int PROPERTY_CAMERA = 104;
  public static final int PROPERTY_GALLERY = 105;

  public static final int CUSTOMER_DETAIL = 109;
  public static final int CUSTOMER_EDIT = 110;
  public static final int CUSTOMER_ADD = 111;

  public static final int TIMESHEET_ENTER_MANUALLY = 112;
  public static final int TIMESHEET_START = 113;

  public static final int JOB_DETAIL = 114;

  public static final int JOB_FILTER = 115;

  public static final int PROPERTY_DETAIL = 116;

  public static final int PROPERTY_ADD = 117;

  public static final int MEASUREMENT_ADD = 118;

  public static final int PROPERTY_PHOTO_CAMERA = 119;
  public static final int PROPERTY_PHOTO_GALLERY = 120;

  private RequestCode() {
  }
}
