/*
 * Converts a network JobEntity into a domain Job. Boxed numeric and boolean fields fall back to 0
 * or false when null, type and status are parsed only when present, leaving the Job's own values
 * otherwise, and text fields are copied as they come, nulls included. The dirty flags are not set
 * here.
 */
package com.app.bribedor.framework.job.mapper;

import com.app.bribedor.framework.job.JobEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobEntityMapper extends BaseMapper<JobEntity, com.bribedor.domain.job.Job> {
  @Override public com.bribedor.domain.job.Job map(final JobEntity input)
      throws IllegalStateException {
    com.bribedor.domain.job.Job job = new com.bribedor.domain.job.Job(input.getId());

    job.setCustomerId(input.getCustomerId() != null ? input.getCustomerId() : 0);
    job.setPropertyId(input.getPropertyId() != null ? input.getPropertyId() : 0);
    if (input.getType() != null) {
      // Upper-casing lets labels such as "Visit" match VISIT; a label with no matching constant
      // makes valueOf throw IllegalArgumentException.
      job.setType(JobType.valueOf(input.getType().toUpperCase()));
    }
    job.setBillable(input.isBillable() != null ? input.isBillable() : false);
    job.setName(input.getName());
    job.setDetail(input.getDetail());
    // Each date string goes through the inherited stringToDate, the counterpart of the
    // dateToString that JobMapper uses to produce these strings.
    job.setEndTime(stringToDate(input.getEndTime()));
    job.setCreatedAt(stringToDate(input.getCreatedAt()));
    job.setUpdatedAt(stringToDate(input.getUpdatedAt()));
    job.setDuration(input.getDuration());
    job.setStartDate(stringToDate(input.getStartDate()));
    job.setNum(input.getNum());
    if (input.getStatus() != null) {
      job.setStatus(JobStatus.valueOf(input.getStatus().toUpperCase()));
    }
    job.setCompletedAt(stringToDate(input.getCompletedAt()));
    job.setEquipmentName(input.getEquipmentName());
    job.setCrewName(input.getCrewName());
    job.setCrewId(input.getCrewId() != null ? input.getCrewId() : 0);
    job.setEmployeeName(input.getEmployeeName());
    job.setCompletedByUserName(input.getCompletedByUserName());
    job.setParentId(input.getParentId() != null ? input.getParentId() : 0);

    return job;
  }
}
