/*
 * Three job states that a JobFilter can list: ACTIVE, COMPLETED and CANCELLED.
 */
package com.bribedor.domain.job;

public enum JobStatus {
    ACTIVE, COMPLETED, CANCELLED
}
