/*
 * Builds the query for timesheets whose dirty ordinal lies above Dirty.SYNCED's ordinal and that
 * record positive hours.
 */
package com.app.bribedor.framework.timeclock.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class GetNotSyncedTimesheetsSqlSpecification implements SqlSpecification {

  @Override
  public String toSQLRequest() {
    return "SELECT * FROM timesheets WHERE dirty > "+Dirty.SYNCED.ordinal()+" AND hours > 0";
  }
}
