/*
 * Remote update request for one job's start date. The job id is held as a field, not in the map.
 * The date is sent as Joda's ISO-8601 text under new_start_datetime.
 */
package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.MapSpecification;

import org.joda.time.DateTime;

public class PutJobStartDateMapSpecification extends MapSpecification {
    private long jobId;

    public PutJobStartDateMapSpecification(long jobId, DateTime newStartDate) {
        this.jobId = jobId;
        put("new_start_datetime", newStartDate.toString());
    }

    public long getJobId() {
        return jobId;
    }
}
