package com.app.bribedor.consts;

/**
 * Constant for Debug
 */
public class Debug {
  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------
  public final static String TAG = "Bribedor";

  //----------------------------------------------------------------
  // Constructor
  //----------------------------------------------------------------
  private Debug() {
  }


}
