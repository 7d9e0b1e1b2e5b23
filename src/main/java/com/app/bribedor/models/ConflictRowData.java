package com.app.bribedor.models;

import android.view.View;

/**
 * Tag of one side (server or mobile value) of a conflict row: the field, this side's value and
 * the view of the other side.
 */
public class ConflictRowData {

    private final String fieldName;
    private final String fieldValue;
    private final View pairView;

    public ConflictRowData(String fieldName, String fieldValue, View pairView) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.pairView = pairView;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public View getPairView() {
        return pairView;
    }
}
