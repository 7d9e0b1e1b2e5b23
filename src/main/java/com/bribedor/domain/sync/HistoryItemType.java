/*
 * Ten record kinds, from CUSTOMER and JOB through TIMESHEET and EXPENSE to two photo types.
 */
package com.bribedor.domain.sync;

public enum HistoryItemType {
    CUSTOMER, PROPERTY, JOB, NOTE, PHOTO, ROUTE, ROUTE_ITEM, TIMESHEET, EXPENSE, BEFORE_AFTER_PHOTO
}
