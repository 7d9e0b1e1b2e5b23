/*
 * Stores timesheet locations in the timesheetLocations SQLite table. Reads and specification
 * updates are chosen by the runtime type of the specification, and an unsupported type throws at
 * call time rather than through the returned stream. Single-item writes read the stored row first
 * and replace it only when the incoming one is newer. Specification updates either overwrite a row
 * with server data or move locations to a new timesheet id.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.app.bribedor.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.app.bribedor.framework.shared.specification.UpdateTimesheetIdSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.data.timeclock.UpdateTimesheetLocationByLocalIdSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetLocationSQLDataSource extends SQLiteDataSource<TimesheetLocation> {

  private static final String TAG = "TimesheetLocationSQLDataSource";

  /**
   * Maps a location to the ContentValues written by insertOrUpdate(item) and by the local-id
   * update.
   */
  private Mapper<TimesheetLocation, ContentValues> contentValuesMapper;

  public TimesheetLocationSQLDataSource(
      SQLiteDatabase database,
      Mapper<Cursor, TimesheetLocation> mapper,
      Mapper<TimesheetLocation, ContentValues> contentValuesMapper) {
    super(database, mapper);
    this.contentValuesMapper = contentValuesMapper;
  }

  @Override
  public Single<TimesheetLocation> get(long id) {
    return null;
  }

  @Override
  public Observable<List<TimesheetLocation>> query(Specification specification) {
    // Unsynced locations come from the shared specification pointed at this table; for a date
    // specification the timesheet query is nested as a subquery and only its id column is used to
    // pick locations.
    if (specification instanceof GetNotSyncedObjectsSpecification) {
      return getListObservable(
          new GetNotSyncedObjectsSqlSpecification("timesheetLocations")
      );
    } else if (specification instanceof GetTimesheetsByDateSqlSpecification) {
      // The locations of the timesheets that the specification finds.
      return getListObservable(() -> "SELECT * FROM timesheetLocations WHERE timesheetId IN (SELECT id FROM ("
          + ((SqlSpecification) specification).toSQLRequest() + "))");
    } else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  @Override
  public Completable insertOrUpdate(TimesheetLocation item) {
    // The lookup and the write run only when the Completable is subscribed, and again on each
    // subscription.
    return Completable.fromAction(() -> {
      TimesheetLocation existingItem = getLocation(item.getId());
      // A missing row means insert; otherwise the item wins only if strictly newer, so an equal
      // updatedAt leaves the stored row unchanged.
      if (existingItem == null || item.getUpdatedAt().isAfter(existingItem.getUpdatedAt()))  {
        Log.d(TAG, "INSERT_OR_UPDATE: " + item);
        database.insertWithOnConflict(
            "timesheetLocations",
            null,
            contentValuesMapper.map(item),
            SQLiteDatabase.CONFLICT_REPLACE);
      }
    });
  }

  @Override
  public Completable delete(TimesheetLocation item) {
    return null;
  }

  @Override
  public Completable insertOrUpdate(Specification specification) {
    if (specification instanceof UpdateTimesheetLocationByLocalIdSpecification) {
      UpdateTimesheetLocationByLocalIdSpecification localIdSpecification =
          (UpdateTimesheetLocationByLocalIdSpecification) specification;
      // Writes every column of the server location into the row whose id is the local id, so that
      // row also takes the server location's id.
      return Completable.fromAction(() -> database.update(
          "timesheetLocations",
          contentValuesMapper.map(localIdSpecification.getServerLocation()),
          "id = "+localIdSpecification.getLocalId(),
          null));

    } else if (specification instanceof UpdateTimesheetIdSpecification) {
      UpdateTimesheetIdSpecification timesheetIdSpecification = (UpdateTimesheetIdSpecification) specification;
      // Only timesheetId is set, so other columns stay as they are; e.g. local id 5 and new id 42
      // move each location with timesheetId 5 to 42.
      ContentValues cv = new ContentValues();
      cv.put("timesheetId", timesheetIdSpecification.getNewId());
      return Completable.fromAction(() -> database.update(
          "timesheetLocations",
          cv,
          "timesheetId = "+timesheetIdSpecification.getLocalId(),
          null));
    }else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  @Override
  public Completable delete(Specification specification) {
    return null;
  }

  /**
   * Returns the row with this id mapped to a location, or null when none exists;
   * try-with-resources closes the cursor either way.
   */
  private TimesheetLocation getLocation(long id) {
    try (Cursor cursor = database.rawQuery(
        "SELECT * FROM timesheetLocations WHERE id="+id, null)){
      if (cursor.getCount() <= 0) {
        return null;
      } else {
        cursor.moveToFirst();
        return fromCursorMapper.map(cursor);
      }
    }
  }
}
