/*
 * Three job kinds that a JobFilter can list: JOB, TASK and VISIT.
 */
package com.bribedor.domain.job;

public enum JobType {
    JOB, TASK, VISIT
}
