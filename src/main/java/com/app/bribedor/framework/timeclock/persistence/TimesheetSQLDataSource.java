/*
 * Stores timesheets in the timesheets SQLite table. Queries and specification writes pick their
 * SQL by the specification's runtime type and throw at call time for any other type. A date query
 * fetches a three-day window from SQL, then keeps only timesheets whose calendar day matches the
 * requested day in the cached user's company timezone. Single-item writes replace the stored row
 * only when the incoming one is newer by updatedAt.
 */
package com.app.bribedor.framework.timeclock.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.data.timeclock.UpdateTimesheetByLocalIdSpecification;
import com.bribedor.domain.model.TimezoneMapper;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.user.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TimesheetSQLDataSource extends SQLiteDataSource<Timesheet> {

  private static final String TAG = "TimesheetSQLDataSource";

  /**
   * Maps a timesheet to the ContentValues used by insertOrUpdate and by the local-id update.
   */
  private Mapper<Timesheet, ContentValues> contentValuesMapper;

  public TimesheetSQLDataSource(
      SQLiteDatabase database,
      Mapper<Cursor, Timesheet> mapper,
      Mapper<Timesheet, ContentValues> contentValuesMapper) {
    super(database, mapper);
    this.contentValuesMapper = contentValuesMapper;
  }

  @Override
  public Single<Timesheet> get(long id) {
    // The query runs on subscription and maps the first row the cursor returns.
    return Single.fromCallable(() -> {
      try (Cursor cursor = database.rawQuery("SELECT * FROM timesheets WHERE id="
          + id, new String[0])) {
        cursor.moveToFirst();
        return fromCursorMapper.map(cursor);
      }
    });
  }

  @Override
  public Observable<List<Timesheet>> query(Specification specification) {
    if (specification instanceof GetNotSyncedObjectsSpecification) {
      return getListObservable(new GetNotSyncedTimesheetsSqlSpecification());
    } else if (specification instanceof GetTimesheetsByDateSqlSpecification) {
      GetTimesheetsByDateSqlSpecification dateSpecification =
          (GetTimesheetsByDateSqlSpecification) specification;
      // Created once per query and shared by every filter call below.
      TimezoneMapper timezoneMapper = new TimezoneMapper();
      // The SQL query also matches adjacent days; keep only timesheets on the
      // requested day in the company's timezone.
      return getListObservable((SqlSpecification) specification)
          .flatMap(Observable::fromIterable)
          .filter(timesheet -> {
            // The cached user is read for each timesheet; if none is cached, the stream ends with
            // this RuntimeException.
            User user = BribedorApp.getInstance().getCachedUser()
                .orElseThrow(() -> new RuntimeException("User not found"));
            // Moves the requested instant into the company's zone; e.g. a late-evening UTC instant
            // in a zone five hours behind stays on the same day, while an early-morning one falls
            // on the previous day.
            DateTime dateTime = dateSpecification.getDateTime()
                .withZone(DateTimeZone.forID(timezoneMapper.getTimezoneId(user.getCompanyTimezone())));
            DateTime timesheetDateTime = timesheet.getDate();
            // Day, month and year are compared field by field; the timesheet's date is read in
            // whatever zone it already carries.
            return dateTime.dayOfMonth().get() == timesheetDateTime.dayOfMonth().get()
                && dateTime.monthOfYear().get() == timesheetDateTime.monthOfYear().get()
                && dateTime.year().get() == timesheetDateTime.year().get();
          })
          .toList()
          .toObservable();
    } else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  @Override
  public Completable insertOrUpdate(Timesheet item) {
    return Completable.fromAction(() -> {
      Timesheet existingItem = getTimesheet(item.getId());
      // An absent row is inserted; a present one is replaced only if the item's updatedAt is
      // strictly later.
      if (existingItem == null || item.getUpdatedAt().isAfter(existingItem.getUpdatedAt()))  {
        Log.d(TAG, "INSERT_OR_UPDATE: " + item);
        database.insertWithOnConflict(
            "timesheets",
            null,
            contentValuesMapper.map(item),
            SQLiteDatabase.CONFLICT_REPLACE);
      }
    });
  }

  @Override
  public Completable delete(Timesheet item) {
    return null;
  }

  @Override
  public Completable insertOrUpdate(Specification specification) {
    if (specification instanceof UpdateTimesheetByLocalIdSpecification) {
      UpdateTimesheetByLocalIdSpecification localIdSpecification =
          (UpdateTimesheetByLocalIdSpecification) specification;
      // Overwrites the row with the local id with every column of the server timesheet, including
      // its id.
      return Completable.fromAction(() -> database.update(
          "timesheets",
          contentValuesMapper.map(localIdSpecification.getServerTimesheet()),
          "id = "+localIdSpecification.getLocalId(),
          null));
    }else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  @Override
  public Completable delete(Specification specification) {
    // Removes the timesheet whose id the specification carries; its locations are not touched
    // here.
    if (specification instanceof ObjectByIdSpecification) {
      ObjectByIdSpecification byIdSpecification = (ObjectByIdSpecification) specification;
      return Completable.fromAction(
          () -> database.delete(
              "timesheets",
              "id = " + byIdSpecification.getId(),
              null));
    }else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  /**
   * Returns the mapped row with this id, or null when there is none, closing the cursor on both
   * paths.
   */
  private Timesheet getTimesheet(long id) {
    try (Cursor cursor = database.rawQuery(
        "SELECT * FROM timesheets WHERE id="+id, null)){
      if (cursor.getCount() <= 0) {
        return null;
      } else {
        cursor.moveToFirst();
        return fromCursorMapper.map(cursor);
      }
    }
  }
}
