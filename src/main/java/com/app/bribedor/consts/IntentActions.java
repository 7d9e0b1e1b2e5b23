/*
 * Action strings for sync-status and minimum-version intents, prefixed with the package name to
 * keep them apart from other apps' actions.
 */
package com.app.bribedor.consts;

public final class IntentActions {

  public static final String CHECK_SYNC_STATUS = "com.app.bribedor.CHECK_SYNC_STATUS";
  public static final String SYNC_FINISHED = "com.app.bribedor.SYNC_FINISHED";
  public static final String GET_MIN_ANDROID_APP_VERSION = "com.app.bribedor.GET_MIN_ANDROID_APP_VERSION";

  private IntentActions() {
  }
}
