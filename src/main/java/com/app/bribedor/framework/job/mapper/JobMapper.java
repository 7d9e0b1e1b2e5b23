/*
 * Converts a domain Job into a JobEntity for the network layer, the reverse of JobEntityMapper.
 * Dates become strings via dateToString, type and status become the same labels
 * JobContentValuesMapper writes, and the dirty and dirtyStartDate fields are not carried over.
 */
package com.app.bribedor.framework.job.mapper;

import com.app.bribedor.framework.job.JobEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

public class JobMapper extends BaseMapper<com.bribedor.domain.job.Job, JobEntity> {

  @Override public JobEntity map(final com.bribedor.domain.job.Job input) {
    JobEntity jobEntity = new JobEntity();

    jobEntity.setId(input.getId());
    jobEntity.setCustomerId(input.getCustomerId());
    jobEntity.setPropertyId(input.getPropertyId());
    jobEntity.setType(getJobType(input.getType()));
    jobEntity.setBillable(input.isBillable());
    jobEntity.setName(input.getName());
    jobEntity.setDetail(input.getDetail());
    jobEntity.setEndTime(dateToString(input.getEndTime()));
    jobEntity.setCreatedAt(dateToString(input.getCreatedAt()));
    jobEntity.setUpdatedAt(dateToString(input.getUpdatedAt()));
    jobEntity.setDuration(input.getDuration());
    jobEntity.setStartDate(dateToString(input.getStartDate()));
    jobEntity.setNum(input.getNum());
    jobEntity.setStatus(getStatus(input.getStatus()));
    jobEntity.setCompletedAt(dateToString(input.getCompletedAt()));
    jobEntity.setEquipmentName(input.getEquipmentName());
    jobEntity.setCrewName(input.getCrewName());
    jobEntity.setCrewId(input.getCrewId());
    jobEntity.setEmployeeName(input.getEmployeeName());
    jobEntity.setCompletedByUserName(input.getCompletedByUserName());
    jobEntity.setParentId(input.getParentId());

    return jobEntity;
  }

  /**
   * Produces "Task", "Visit" or, for any other type, "Job"; JobEntityMapper upper-cases these back
   * to constants, and a null type throws NullPointerException at the switch.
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
   * Anything other than COMPLETED or CANCELLED becomes "Active"; a null status throws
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
