/*
 * Builds one new timesheet from manual entry and saves it through the timesheet repository. init
 * must run first: it creates the timesheet and marks it ADDED for the user's employee id, loads
 * the user's task names, and starts loading that day's jobs. Every setter then mutates that same
 * instance, so the screen edits one object until save. Changing the date reloads the jobs and
 * disposes the earlier query, so an older list cannot arrive after the newer one. Job lists,
 * validation messages, save success and errors are delivered through LiveData or the event bus on
 * the UI scheduler.
 */
package com.app.bribedor.presentation.timeclock.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.timeclock.event.TimesheetSavedEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.user.model.User;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class AddTimesheetViewModel extends BaseViewModel {

	private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();
	private MutableLiveData<List<Job>> jobsLiveData = new MutableLiveData<>();

	private Timesheet timesheet;
	/**
	 * Starts as an empty list, so getTaskNames before init returns an empty list rather than null.
	 */
	private List<String> taskNames = new ArrayList<>();

	private User user;
	/**
	 * Holds only the latest jobs query, so loadJobs can cancel it before starting another one.
	 */
	private Disposable jobsDisposable;

	private SchedulerProvider schedulerProvider;
	private TimesheetRepository timesheetRepository;
	private JobRepository jobRepository;
	private PropertyRepository propertyRepository;
	private CustomerRepository customerRepository;
	private EventBus eventBus;

	/* package */ AddTimesheetViewModel(SchedulerProvider schedulerProvider,
	                                    TimesheetRepository timesheetRepository,
	                                    JobRepository jobRepository,
	                                    PropertyRepository propertyRepository,
	                                    CustomerRepository customerRepository,
	                                    EventBus eventBus) {
		this.schedulerProvider = schedulerProvider;
		this.timesheetRepository = timesheetRepository;
		this.jobRepository = jobRepository;
		this.propertyRepository = propertyRepository;
		this.customerRepository = customerRepository;
		this.eventBus = eventBus;
	}

	public LiveData<Timesheet> getTimesheetLiveData() {
		return timesheetLiveData;
	}

	public List<Job> getJobs() {
		// Returns an empty list until the first job query publishes, so callers need no null
		// check.
		return jobsLiveData.getValue() != null ? jobsLiveData.getValue() : Collections.emptyList();
	}

	public List<String> getTaskNames() {
		return taskNames;
	}

	public void init(User user) {
		timesheet = new Timesheet(System.currentTimeMillis());
		timesheet.setDate(DateTime.now());
		timesheet.setEmployeeId(user.getEmployeeId());
		timesheet.setCreatedAt(DateTime.now());
		// Copies createdAt instead of calling now() again, so both timestamps are exactly equal on
		// a new record.
		timesheet.setUpdatedAt(timesheet.getCreatedAt());
		timesheet.setDirty(Dirty.ADDED);
		timesheetLiveData.setValue(timesheet);
		this.user = user;
		// Replaces the empty default with the user's task options, which are the choices offered
		// besides jobs.
		taskNames = user.getCompanyTimesheetOptionsAsList();
		loadJobs(user);
	}

	public void setDate(DateTime newDate) {
		timesheet.setDate(newDate);
		timesheetLiveData.setValue(timesheet);
		// Depends on the user stored by init, so init must have run before the date can change.
		loadJobs(user);
	}

	public DateTime getDate() {
		return timesheet.getDate();
	}

	public void saveTimesheet() {
		// An invalid timesheet is not saved; isTimesheetValid has already posted the message that
		// explains why.
		if (isTimesheetValid()) {
			disposables.add(timesheetRepository.insertOrUpdate(timesheet)
					.subscribeOn(schedulerProvider.io())
					.observeOn(schedulerProvider.ui())
					.subscribe(() -> eventBus.post(new TimesheetSavedEvent()),
							throwable -> eventBus.post(new ErrorEvent(throwable))));
		}
	}

	/**
	 * Does not publish to LiveData; hours are only read when isTimesheetValid runs at save time.
	 */
	public void setHours(float hours) {
		timesheet.setHours(hours);
	}

	/**
	 * A job and a task name are mutually exclusive, so choosing a job clears any task name chosen
	 * earlier.
	 */
	public void setJob(Job job) {
		timesheet.setJob(job);
		timesheet.setJobId(job.getId());
		timesheet.setTaskName(null);
		timesheetLiveData.setValue(timesheet);
	}

	public void setTaskName(String taskName) {
		timesheet.setTaskName(taskName);
		// Resets the job id to 0 along with the job, because validation treats a job id of 0 as
		// "no job chosen".
		timesheet.setJobId(0);
		timesheet.setJob(null);
		timesheetLiveData.setValue(timesheet);
	}

	private boolean isTimesheetValid() {
		// Hours are checked first. With hours 0 and no job or task, only the hours message is
		// posted. Any non-zero value, such as 0.5, passes this check.
		if (timesheet.getHours() == 0f) {
			eventBus.post(new ValidationMessageEvent(R.string.add_timesheet_screen_type_hours));
			return false;
		} else if (timesheet.getJobId() == 0 && timesheet.getTaskName() == null) {
			eventBus.post(new ValidationMessageEvent(R.string.add_timesheet_choose_job_or_task_message));
			return false;
		}
		return true;
	}

	private void loadJobs(User user) {
		// Cancels a query still running for the previous date before starting the next one.
		if (jobsDisposable != null) {
			jobsDisposable.dispose();
		}
		// Queries local jobs for the timesheet's date and user with no extra filter. Each job is
		// split out of the list, given its property and then its customer, and collected back into
		// one list.
		jobsDisposable = jobRepository.queryLocal(new JobByDateAndFilterSqlSpecification(
				timesheet.getDate(),
				user,
				null))
				.flatMap(Observable::fromIterable)
				.flatMap(this::attachProperty)
				.flatMap(this::attachCustomer)
				.toList()
				.subscribeOn(schedulerProvider.io())
				.observeOn(schedulerProvider.ui())
				.subscribe(jobs -> jobsLiveData.setValue(jobs),
						throwable -> eventBus.post(new ErrorEvent(throwable)));
		disposables.add(jobsDisposable);
	}

	private Observable<Job> attachProperty(Job job) {
		// Only a positive property id triggers a lookup; otherwise the job passes through
		// unchanged.
		if (job.getPropertyId() > 0) {
			// A failed lookup is mapped to the bare job, so one bad property id does not fail the
			// whole list. Completion adds no extra item, and the concurrency of 1 runs one inner
			// lookup at a time.
			return propertyRepository.getLocal(job.getPropertyId()).toObservable()
					.flatMap(property -> {
						job.setProperty(property);
						return Observable.just(job);
						}, throwable -> Observable.just(job), Observable::empty, 1);
		}
		return Observable.just(job);
	}

	private Observable<Job> attachCustomer(Job job) {
		// Same pattern as attachProperty: a positive customer id triggers a lookup, and a failed
		// lookup still emits the job.
		if (job.getCustomerId() > 0) {
			return customerRepository.getLocal(job.getCustomerId()).toObservable()
					.flatMap(customer -> {
						job.setCustomer(customer);
						return Observable.just(job);
					}, throwable -> Observable.just(job), Observable::empty, 1);
		}
		return Observable.just(job);
	}
}
