/*
 * App-wide constants for upload file types, default language, the inactive-customer label, sync
 * timing and review-prompt limits; the private constructor blocks instantiation.
 */
package com.app.bribedor.consts;

import java.util.Arrays;
import java.util.List;

public class Consts {
  /**
   * Extensions are lowercase with no dot. Arrays.asList gives a fixed-size list, so add or remove
   * throws UnsupportedOperationException while set still replaces entries.
   */
  public final static List<String> ALLOWED_FILE_FORMATS = Arrays.asList(
      "pdf", "doc", "docx", "xls", "xlsx", "csv", "txt", "rtf", "html", "zip",
      "mp3", "wma", "mpg", "flv", "avi", "gif", "jpg", "png", "jpeg");

  /**
   * Image file formats which should be loaded as images
   */
  public final static List<String> IMAGE_FILE_FORMATS = Arrays.asList(
      "png", "jpg", "jpeg", "gif");

  public static final String DEFAULT_LANGUAGE = "en";
  public static final String INACTIVE_CUSTOMER_LABEL = "[Inactive]";

  public static final int DEFAULT_SYNC_INTERVAL_IN_HOURS = 4;

  public static final int MAX_DAYS_BETWEEN_RATE_DIALOGS = 7;
  /**
   * These review-prompt thresholds are counts, 7 and 30 in days and 100 in jobs, not dates.
   */
  public static final int MAX_JOBS_STATUS_CHANGED_FOR_REVIEW_DIALOG = 100;
  public static final int MAX_DAYS_AMOUNT_FROM_APP_INSTALLED_FOR_REVIEW_DIALOG = 30;

  private Consts() {
  }
}
