/*
 * Builds a query for one employee's timesheets dated the given day or either neighbouring day,
 * keeping rows with positive hours or with both clock times set; TimesheetSQLDataSource then
 * narrows the result to the exact day.
 */
package com.app.bribedor.framework.timeclock.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class GetTimesheetsByDateSqlSpecification implements SqlSpecification {

  private DateTime dateTime;
  private long employeeId;

  public GetTimesheetsByDateSqlSpecification(DateTime dateTime, long employeeId) {
    this.dateTime = dateTime;
    this.employeeId = employeeId;
  }

  public DateTime getDateTime() {
    return dateTime;
  }

  @Override
  public String toSQLRequest() {

    // Each LIKE matches stored dates by their yyyy-MM-dd prefix, printed in dateTime's own zone,
    // so a row at any time of day on that date matches.
    return "SELECT * FROM timesheets WHERE (date LIKE '"
        + DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime)+"%'"
        + " OR date LIKE '"
        + DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime.minusDays(1))+"%'"
        + " OR date LIKE '"
        + DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime.plusDays(1))+"%'"
        + ") AND employeeId=" + employeeId
        + " AND (hours > 0 "
        + " OR (inTime IS NOT NULL AND outTime IS NOT NULL))";

  }
}
