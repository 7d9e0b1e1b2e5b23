/*
 * Closes a timesheet by stamping its out time, working out the hours from its in and out times,
 * and saving it; the returned Observable completes without emitting an item.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class ClockOutJobUseCase extends UseCase<Void, Timesheet> {

    private TimesheetRepository timesheetRepository;

    @Inject
    public ClockOutJobUseCase(SchedulerProvider schedulerProvider,
                              TimesheetRepository timesheetRepository) {
        super(schedulerProvider);
        this.timesheetRepository = timesheetRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Timesheet timesheet) {

        timesheet.setUpdatedAt(DateTime.now());
        timesheet.setOutTime(DateTime.now());

        // Converts the millisecond gap to fractional hours: an in time of 9:00 and an out time of
        // 10:30 give 5,400,000 ms, which becomes 1.5.
        float hours = (timesheet.getOutTime().getMillis() - timesheet.getInTime().getMillis()) / 1000f / 60f / 60f;

        timesheet.setHours(hours);

        // A timesheet still marked ADDED keeps that mark; any other is marked UPDATED.
        if (timesheet.getDirty() != Dirty.ADDED) {
            timesheet.setDirty(Dirty.UPDATED);
        }

        return timesheetRepository.insertOrUpdate(timesheet).toObservable();
    }
}
