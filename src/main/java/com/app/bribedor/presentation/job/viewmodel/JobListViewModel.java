/*
 * Backs the job list screen. It saves status changes and deletions, tracks which jobs are picked
 * in action mode, and moves picked jobs forward by a period chosen by index. Saves and queries run
 * on the io scheduler, results are handled on the ui scheduler, and each subscription is added to
 * disposables. Errors go to the event bus as ErrorEvent. Rescheduling takes two calls in order:
 * rescheduleSelectedJobs first checks for date clashes and only then calls rescheduleJobs, which
 * saves the shifted jobs and their backups. Both read the shared selectedJobs list.
 */
package com.app.bribedor.presentation.job.viewmodel;

import android.util.Log;

import com.app.bribedor.framework.job.model.JobBackup;
import com.app.bribedor.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.bribedor.framework.job.persistence.sqlite.JobsByDateAndParentIdSqlSpecification;
import com.app.bribedor.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.bribedor.presentation.job.event.RescheduleCompletedEvent;
import com.app.bribedor.presentation.job.event.UnableToRescheduleEvent;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class JobListViewModel extends BaseJobItemsViewModel {

    /**
     * Stores one JobBackup per rescheduled job, keeping its id and its start date from before the
     * shift.
     */
    private JobBackupSqlDataSource jobBackupSqlDataSource;

    //region Constructor
    private List<Job> selectedJobs = new ArrayList<>();

    /**
     * Takes the same dependencies as the base class plus the backup data source, which only
     * rescheduling uses.
     */
    JobListViewModel(SchedulerProvider schedulerProvider, JobRepository jobRepository,
                     CustomerRepository customerRepository, PropertyRepository propertyRepository,
                     RouteItemRepository routeItemRepository,
                     JobFilterRepository jobFilterRepository,
                     JobBackupSqlDataSource jobBackupSqlDataSource,
                     User user,
                     EventBus bus) {
        super(schedulerProvider, jobRepository, customerRepository, propertyRepository,
                routeItemRepository, jobFilterRepository, user, bus);

        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    }
    //endregion

    //region JobCRUD
    public void updateJobStatus(Job job) {
        // The job is stamped and marked UPDATED before the local save, so the saved row carries
        // the change marker. Once the save succeeds, onUpdateJobStatusSucceed reloads the list and
        // sends the status through putJobStatus.
        job.setUpdatedAt(DateTime.now());
        job.setDirty(Dirty.UPDATED);

        // toSingleDefault turns the completed save into the same job object, which is then passed
        // on to onUpdateJobStatusSucceed.
        disposables.add(jobRepository.insertOrUpdate(job)
                .toSingleDefault(job)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onUpdateJobStatusSucceed,
                        throwable -> {
                            eventBus.post(new ErrorEvent(throwable));
                            return;
                        })
        );
    }

    /**
     * Toggles the job in the selection: it is added if absent and removed if present. The method
     * returns true only when the job is now selected. Matching uses the Job's equals, through
     * contains and remove.
     */
    public boolean onJobItemClickedInActionMode(Job job) {
        boolean isSelected;

        if (!selectedJobs.contains(job)) {
            selectedJobs.add(job);
            isSelected = true;
        } else {
            selectedJobs.remove(job);
            isSelected = false;
        }

        return isSelected;
    }

    public void clearSelectedJobs() {
        selectedJobs.clear();
    }

    public int getSelectedJobsCount() {
        return selectedJobs.size();
    }

    /**
     * Before rescheduling, this checks each selected job that has a non-zero parent id. It queries
     * local jobs with that parent id on the shifted start date. Only non-empty results are
     * collected, so an empty collected list means no clashes and rescheduleJobs runs. Any clash
     * posts UnableToRescheduleEvent and changes nothing. Jobs whose parent id is 0 are never
     * checked.
     */
    public void rescheduleSelectedJobs(int reschedSelectedPos) {
        disposables.add(Observable.fromIterable(selectedJobs)
                .filter(job -> job.getParentId() != 0)
                .flatMap(job -> {
                    DateTime startDate = job.getStartDate();
                    // Uses the same period mapping as rescheduleJobs, so the date checked is the
                    // date a job would get.
                    startDate = getDateTimeByReschedulePeriod(reschedSelectedPos, startDate);

                    return jobRepository.queryLocal(new JobsByDateAndParentIdSqlSpecification(
                            startDate,
                            job.getParentId()));
                })
                .filter(list -> !list.isEmpty())
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    // Here list.size() is the number of selected jobs that would clash, not the
                    // number of clashing rows.
                    Log.d("My", "Cant be rescheduled: " + list.size());
                    if (list.isEmpty()) {
                        rescheduleJobs(reschedSelectedPos);
                    } else {
                        eventBus.post(new UnableToRescheduleEvent());
                    }
                }, throwable -> {
                    eventBus.post(new ErrorEvent(throwable));
                    return;
                })
        );
    }
    //endregion

    //region Supplementary Methods


    public void deleteJob(Job currentJob) {
        // Removes the job only from local storage. On success the list is reloaded through
        // loadJobs.
        disposables.add(jobRepository.deleteLocal(currentJob)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::loadJobs, throwable -> {
                            eventBus.post(new ErrorEvent(throwable));
                            return;
                        }
                )
        );
    }

    /**
     * Called only after the clash check passes. Each selected job is changed in place: it is
     * stamped, its start date is marked dirty, it is shifted, and it is saved. Each backup is then
     * stored. toList waits until every save and backup has finished before the completion event is
     * posted and the list reloads. If any step fails, ErrorEvent is posted and the completion
     * event is not.
     */
    private void rescheduleJobs(int rescheduleSelectedPosition) {
        disposables.add(Observable.fromIterable(selectedJobs)
                // Create backup of original data
                .flatMapSingle(job -> {
                    // The backup is built before setStartDate, so it keeps the original date
                    // rather than the shifted one.
                    JobBackup jobBackup = new JobBackup(job.getId(), job.getStartDate());

                    job.setUpdatedAt(DateTime.now());
                    job.setDirtyStartDate(DirtyStartDate.UPDATED);
                    DateTime startDate = job.getStartDate();
                    startDate = getDateTimeByReschedulePeriod(rescheduleSelectedPosition, startDate);
                    job.setStartDate(startDate);

                    // The completed save is replaced by the backup, so the next step can store it.
                    return jobRepository.insertOrUpdate(job)
                            .toSingleDefault(jobBackup);
                })
                //store backups
                .flatMapCompletable(jobBackup -> jobBackupSqlDataSource.insertOrUpdate(jobBackup))
                .toObservable()
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                            eventBus.post(new RescheduleCompletedEvent());
                            loadJobs();
                            return;
                        }, throwable -> {
                            eventBus.post(new ErrorEvent(throwable));
                            return;
                        }
                )
        );
    }

    /**
     * Maps a spinner index to a shift. Indexes 0 to 5 add 1 to 6 days, 6 to 8 add 1 to 3 weeks,
     * and 9 to 11 add 1 to 3 months. For example, index 7 adds two weeks, so a job on the 1st
     * moves to the 15th. Months are added with Joda's calendar rules.
     */
    private DateTime getDateTimeByReschedulePeriod(int spinnerPos, DateTime startDate) {
        switch (spinnerPos) {
            case 0:
                startDate = startDate.plusDays(1);
                break;
            case 1:
                startDate = startDate.plusDays(2);
                break;
            case 2:
                startDate = startDate.plusDays(3);
                break;
            case 3:
                startDate = startDate.plusDays(4);
                break;
            case 4:
                startDate = startDate.plusDays(5);
                break;
            case 5:
                startDate = startDate.plusDays(6);
                break;
            case 6:
                startDate = startDate.plusWeeks(1);
                break;
            case 7:
                startDate = startDate.plusWeeks(2);
                break;
            case 8:
                startDate = startDate.plusWeeks(3);
                break;
            case 9:
                startDate = startDate.plusMonths(1);
                break;
            case 10:
                startDate = startDate.plusMonths(2);
                break;
            case 11:
                startDate = startDate.plusMonths(3);
                break;
        }
        // Any index outside 0 to 11 falls through unchanged, so the job keeps its current date.
        return startDate;
    }

    /**
     * The list reloads from the local save first, and then the status is pushed remotely.
     */
    void onUpdateJobStatusSucceed(Job job) {
        loadJobs();
        putJobStatus(job);
    }

    void putJobStatus(Job job) {
        disposables.add(jobRepository.putJobStatus(job)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::loadJobs,
                        throwable -> {
                            // An error whose message contains "422" counts as rejected for this
                            // job. A JobUpdate422ErrorEvent is posted with the job id, and the
                            // local copy is deleted, which reloads the list. Every other error,
                            // including one with a null message, is posted as an ErrorEvent.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("422")) {
                                eventBus.post(new JobUpdate422ErrorEvent(job.getId()));
                                deleteJob(job);
                            } else {
                                eventBus.post(new ErrorEvent(throwable));
                            }
                        }
                )
        );
    }
    //endregion
}
