/*
 * Remote update request for one job's status. The job id is held as a field, and the status goes
 * into the map as server text under status_to.
 */
package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.job.JobStatus;

public class PutJobStatusMapSpecification extends MapSpecification {
    private long jobId;

    public PutJobStatusMapSpecification(long jobId, JobStatus status) {
        this.jobId = jobId;
        put("status_to", getStatusString(status));
    }

    public long getJobId() {
        return jobId;
    }

    /**
     * Maps ACTIVE, COMPLETED and CANCELLED to capitalized words. Any other constant falls out of
     * the switch and yields null, and that null is put into the map.
     */
    private String getStatusString(JobStatus status) {
        switch (status) {
            case ACTIVE:
                return "Active";

            case COMPLETED:
                return "Completed";

            case CANCELLED:
                return "Cancelled";
        }

        return null;
    }
}
