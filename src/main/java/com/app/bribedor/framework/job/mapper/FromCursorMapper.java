/*
 * Base for mappers that turn the current row of a Cursor into a T; each helper finds a column by
 * name and returns a default (0, 0.0, false or an empty string) when the value is SQL NULL, so
 * subclasses get no null from these helpers.
 */
package com.app.bribedor.framework.job.mapper;

import android.database.Cursor;

import com.app.bribedor.framework.shared.base.BaseMapper;

public abstract class FromCursorMapper<T> extends BaseMapper<Cursor, T> {

  protected Long getLong(Cursor c, String column) {
    return !c.isNull(c.getColumnIndex(column))
        ? c.getLong(c.getColumnIndex(column)) : 0;
  }

  protected boolean getBoolean(Cursor c, String column) {
    // Booleans are stored as integers: any value above zero reads as true, so 1 gives true, while
    // 0 or NULL give false.
    return !c.isNull(c.getColumnIndex(column)) && c.getInt(c.getColumnIndex(column)) > 0;
  }

  protected String getString(Cursor c, String column) {
    return !c.isNull(c.getColumnIndex(column))
        ? c.getString(c.getColumnIndex(column)) : "";
  }

  protected int getInt(Cursor c, String column) {
    return !c.isNull(c.getColumnIndex(column))
        ? c.getInt(c.getColumnIndex(column)) : 0;
  }

  protected double getDouble(Cursor c, String column) {
    return !c.isNull(c.getColumnIndex(column))
        ? c.getDouble(c.getColumnIndex(column)) : 0.0;
  }

  protected float getFloat(Cursor c, String column) {
    return !c.isNull(c.getColumnIndex(column))
        ? c.getFloat(c.getColumnIndex(column)) : 0.0f;
  }
}
