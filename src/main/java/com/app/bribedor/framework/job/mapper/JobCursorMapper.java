/*
 * Rebuilds a domain Job from the current Cursor row, the reverse of JobContentValuesMapper. Text
 * labels for type and status are upper-cased and resolved with Enum.valueOf, dates go through
 * stringToDate, and the two dirty flags are looked up by their stored ordinal.
 */
package com.app.bribedor.framework.job.mapper;

import android.database.Cursor;

import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobCursorMapper extends FromCursorMapper<Job> {

  @Override public Job map(final Cursor input) throws IllegalArgumentException {
    Job job = new Job(getLong(input, "id"));

    job.setCustomerId(getLong(input, "customerId"));
    job.setPropertyId(getLong(input, "propertyId"));

    String jobType = getString(input, "type");

    if (jobType != null) {
      // valueOf throws IllegalArgumentException for a label with no matching constant, and that
      // exception leaves map uncaught.
      job.setType(JobType.valueOf(jobType.toUpperCase()));
    }

    job.setBillable(getBoolean(input, "isBillable"));

    job.setName(getString(input, "name"));
    job.setDetail(getString(input, "detail"));
    job.setEndTime(stringToDate(getString(input, "endTime")));
    job.setCreatedAt(stringToDate(getString(input, "createdAt")));
    job.setUpdatedAt(stringToDate(getString(input, "updatedAt")));
    job.setDuration(getString(input, "duration"));
    job.setStartDate(stringToDate(getString(input, "startDate")));
    job.setNum(getString(input, "num"));

    String jobStatus = getString(input, "status");

    if (jobStatus != null) {
      job.setStatus(JobStatus.valueOf(jobStatus.toUpperCase()));
    }

    job.setCompletedAt(stringToDate(getString(input, "completedAt")));
    job.setEquipmentName(getString(input, "equipmentName"));
    job.setCrewName(getString(input, "crewName"));
    job.setCrewId(getLong(input, "crewId"));
    job.setEmployeeName(getString(input, "employeeName"));
    job.setCompletedByUserName(getString(input, "completedByUserName"));

    job.setParentId(getInt(input, "parentId"));
    // The stored ordinal indexes values() directly: 0, which is also the result for a NULL column,
    // gives the first constant, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
    job.setDirty(Dirty.values()[getInt(input, "dirty")]);
    job.setDirtyStartDate(
        DirtyStartDate.values()[getInt(input, "dirtyStartDate")]);

    return job;
  }
}
