/*
 * Flattens a domain Job into a ContentValues row keyed by column name for writing to SQLite. Type
 * and status become fixed text labels, dates pass through dateToString, and the two dirty enums
 * are stored by ordinal, which JobCursorMapper reads back by indexing values().
 */
package com.app.bribedor.framework.job.mapper;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobContentValuesMapper extends BaseMapper<Job, ContentValues> {

  @Override public ContentValues map(final Job input) {
    ContentValues contentValues = new ContentValues();

    contentValues.put("id", input.getId());
    contentValues.put("customerId", input.getCustomerId());
    contentValues.put("propertyId", input.getPropertyId());
    contentValues.put("type", getJobType(input.getType()));
    contentValues.put("isBillable", input.isBillable());
    contentValues.put("name", input.getName());
    contentValues.put("detail", input.getDetail());
    contentValues.put("endTime", dateToString(input.getEndTime()));
    contentValues.put("createdAt", dateToString(input.getCreatedAt()));
    contentValues.put("updatedAt", dateToString(input.getUpdatedAt()));
    contentValues.put("duration", input.getDuration());
    contentValues.put("startDate", dateToString(input.getStartDate()));
    contentValues.put("num", input.getNum());
    contentValues.put("status", getStatus(input.getStatus()));
    contentValues.put("completedAt", dateToString(input.getCompletedAt()));
    contentValues.put("equipmentName", input.getEquipmentName());
    contentValues.put("crewName", input.getCrewName());
    contentValues.put("crewId", input.getCrewId());
    contentValues.put("employeeName", input.getEmployeeName());
    contentValues.put("completedByUserName", input.getCompletedByUserName());
    contentValues.put("parentId", input.getParentId());
    // Stored as the enum's ordinal, so reordering or inserting Dirty or DirtyStartDate constants
    // changes what existing rows decode to in JobCursorMapper.
    contentValues.put("dirty", input.getDirty().ordinal());
    contentValues.put("dirtyStartDate", input.getDirtyStartDate().ordinal());

    return contentValues;
  }

  /**
   * Labels match JobCursorMapper, which upper-cases them before JobType.valueOf, so "Task" reads
   * back as TASK; every type other than TASK and VISIT is written as "Job", and a null type throws
   * NullPointerException at the switch.
   */
  private String getJobType(JobType jobType) {
    switch (jobType) {
      case TASK:
        return "Task";
      case VISIT:
        return "Visit";
      default:
        return "Job";
    }
  }

  /**
   * Any status other than COMPLETED or CANCELLED is written as "Active", and a null status throws
   * NullPointerException at the switch.
   */
  private String getStatus(JobStatus jobStatus) {
    switch (jobStatus) {
      case COMPLETED:
        return "Completed";
      case CANCELLED:
        return "Cancelled";
      default:
        return "Active";
    }
  }
}
