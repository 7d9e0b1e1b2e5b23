/*
 * Starts a new timesheet for an employee at the current moment and stores it through the
 * TimesheetRepository. The saved object is emitted only after the insert completes. Params ties
 * the entry either to a job id or to a free-text task name.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

import org.joda.time.DateTime;

public class ClockInJobUseCase extends UseCase<Timesheet, ClockInJobUseCase.Params> {

    private TimesheetRepository timesheetRepository;

    public ClockInJobUseCase(SchedulerProvider schedulerProvider,
                             TimesheetRepository timesheetRepository) {
        super(schedulerProvider);
        this.timesheetRepository = timesheetRepository;
    }

    @Override
    protected Observable<Timesheet> buildUseCaseObservable(Params params) {
        Timesheet timesheet = createTimesheet(params);

        // toSingleDefault emits the timesheet only after the insert Completable succeeds; if the
        // insert fails, the error passes through and nothing is emitted.
        return timesheetRepository.insertOrUpdate(timesheet)
                .toSingleDefault(timesheet)
                .toObservable();
    }

    private Timesheet createTimesheet(Params params) {
        // The created, updated and in times all come from one DateTime.now() read, so they are
        // identical; the date further down comes from a separate read.
        Timesheet timesheet = new Timesheet(System.currentTimeMillis());
        timesheet.setCreatedAt(DateTime.now());
        timesheet.setUpdatedAt(timesheet.getCreatedAt());
        timesheet.setInTime(timesheet.getCreatedAt());
        timesheet.setEmployeeId(params.getEmployeeId());

        // Each Params constructor sets only one of job id or task name and leaves the other at 0
        // or null, so only the one that was set is copied here.
        if (params.getJobId() > 0) {
            timesheet.setJobId(params.getJobId());
        }

        if (params.getTaskName() != null) {
            timesheet.setTaskName(params.getTaskName());
        }

        timesheet.setDate(DateTime.now());
        timesheet.setDirty(Dirty.ADDED);
        return timesheet;
    }


    public static class Params {
        private long employeeId;
        private long jobId;
        private String taskName;

        public Params(long employeeId, long jobId) {
            this.employeeId = employeeId;
            this.jobId = jobId;
        }

        public Params (long employeeId, String taskName) {
            this.employeeId = employeeId;
            this.taskName = taskName;
        }

        public long getEmployeeId() {
            return employeeId;
        }

        public long getJobId() {
            return jobId;
        }

        public String getTaskName() {
            return taskName;
        }
    }

}
