/*
 * Assigns each binding variable name a distinct int. The values run from _all at 0 to viewModel at
 * 12, in alphabetical order after _all.
 */
package com.app.bribedor;

public class BR {
  public static final int _all = 0;

  public static final int customer = 1;

  public static final int expense = 2;

  public static final int job = 3;

  public static final int measurement = 4;

  public static final int note = 5;

  public static final int photo = 6;

  public static final int property = 7;

  public static final int route = 8;

  public static final int timesheet = 9;

  public static final int title = 10;

  public static final int user = 11;

  public static final int viewModel = 12;
}
