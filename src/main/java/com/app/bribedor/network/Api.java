/*
 * Groups the object type names as string constants; the private constructor keeps the class from
 * being instantiated.
 */
package com.app.bribedor.network;

public class Api {
    /**
     * Values are compared or sent as exact, case-sensitive strings, so changing one changes what
     * the code matches.
     */
    public static final String HISTORY_OBJECT_TYPE_CUSTOMER = "Customer";
    public static final String HISTORY_OBJECT_TYPE_PROPERTY = "Property";
    public static final String HISTORY_OBJECT_TYPE_ACTIVITY = "Activity";
    public static final String HISTORY_OBJECT_TYPE_NOTE = "Note";
    public static final String HISTORY_OBJECT_TYPE_BEFORE_AFTER_PHOTO = "BeforeAfterPhoto";
    public static final String HISTORY_OBJECT_TYPE_MEASUREMENT = "Measurement";
    public static final String HISTORY_OBJECT_TYPE_TIMESHEET = "TimeSheet";
    public static final String HISTORY_OBJECT_TYPE_ROUTE_ITEM = "RouteItem";
    public static final String HISTORY_OBJECT_TYPE_YROUTE = "YRoute";
    public static final String HISTORY_OBJECT_TYPE_EXPENSE = "Expense";
    public static final String HISTORY_OBJECT_TYPE_PHOTO = "Photo";

    private Api() {
    }
}
