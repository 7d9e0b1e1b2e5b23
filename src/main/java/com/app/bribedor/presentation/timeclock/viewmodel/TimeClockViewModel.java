/*
 * Drives the clock-in/clock-out screen for one employee. timesheetLiveData holds the timesheet
 * being tracked, with null meaning none, and timesheetsLiveData holds today's timesheets. init
 * stores the employee id that the today query relies on. A clock click with no active timesheet
 * only asks for a job or task; startTracking then loads the chosen timesheet and starts location
 * detection. A clock click with an active timesheet clocks out: it computes hours, saves, clears
 * the active timesheet, reloads today's list, and may offer to complete the job.
 */
package com.app.bribedor.presentation.timeclock.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.timeclock.persistence.GetTimesheetsByDateSqlSpecification;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.timeclock.event.ChooseJobOrTaskToTrackEvent;
import com.app.bribedor.presentation.timeclock.event.EnterManuallyClickEvent;
import com.app.bribedor.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.bribedor.presentation.timeclock.event.StartLocationDetectionEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class TimeClockViewModel extends BaseViewModel {

	/**
	 * Stays 0 until init runs; loadTimesheetsForToday filters by this value.
	 */
	private long employeeId;

	private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();
	private MutableLiveData<List<Timesheet>> timesheetsLiveData = new MutableLiveData<>();

	/* package */ TimeClockViewModel(TimesheetRepository timesheetRepository,
	                                 JobRepository jobRepository,
	                                 PropertyRepository propertyRepository,
	                                 CustomerRepository customerRepository,
	                                 EventBus eventBus) {
		this.timesheetRepository = timesheetRepository;
		this.jobRepository = jobRepository;
		this.propertyRepository = propertyRepository;
		this.customerRepository = customerRepository;
		this.eventBus = eventBus;
	}

	private TimesheetRepository timesheetRepository;
	private JobRepository jobRepository;
	private PropertyRepository propertyRepository;
	private CustomerRepository customerRepository;
	private EventBus eventBus;

	/**
	 * Returns the mutable LiveData, so callers can also set or clear the active timesheet
	 * directly.
	 */
	public MutableLiveData<Timesheet> getTimesheetLiveData() {
		return timesheetLiveData;
	}

	public LiveData<List<Timesheet>> getTimesheetsLiveData() {
		return timesheetsLiveData;
	}

	public void onClockInOutClicked() {
		Timesheet timesheet = timesheetLiveData.getValue();
		// No active timesheet means this click is a clock-in, which first needs a job or task to
		// be chosen elsewhere.
		if (timesheet == null) {
			eventBus.post(new ChooseJobOrTaskToTrackEvent());
		} else {
			//Clock out
			//Update timesheet hours and offer to complete the job if it isn't completed yet
			timesheet.setUpdatedAt(DateTime.now());
			// now() is called separately from updatedAt, so the two times can differ by a few
			// milliseconds.
			timesheet.setOutTime(DateTime.now());
			// Converts the elapsed milliseconds to hours. For example, in at 9:00 and out at 10:30
			// gives 5,400,000 ms, then 5400 s, then 1.5 hours.
			timesheet.setHours(
					((timesheet.getOutTime().getMillis() - timesheet.getInTime().getMillis()) / 1000f) / 60f / 60f);
			// A record still marked ADDED stays ADDED; every other state becomes UPDATED.
			if (!Dirty.ADDED.equals(timesheet.getDirty())) {
				timesheet.setDirty(Dirty.UPDATED);
			}

			disposables.add(timesheetRepository.insertOrUpdate(timesheet)
			.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(() -> {
						// Uses the captured timesheet, which still holds the id and job after the
						// LiveData is cleared on the next line.
						eventBus.post(new StartLocationDetectionEvent(timesheet.getId()));
						timesheetLiveData.setValue(null);
						loadTimesheetsForToday();
						// The job is present only when it was attached on load, and the dialog is
						// offered only for a job that is not already COMPLETED.
						if (timesheet.getJob() != null && !JobStatus.COMPLETED.equals(timesheet.getJob().getStatus())) {
							eventBus.post(new ShowJobCompletionDialogEvent(timesheet.getJobId()));
						}
					}, throwable -> eventBus.post(new ErrorEvent(throwable))));
		}
	}

	public void onEnterManuallyClicked() {
		eventBus.post(new EnterManuallyClickEvent());
	}

	public void init(long timesheetId, long employeeId) {
		this.employeeId = employeeId;
		// A positive id resumes tracking that timesheet. If loading it or its job fails, an
		// ErrorEvent is posted and the active timesheet is left unset.
		if (timesheetId > 0) {
			disposables.add(timesheetRepository.getLocal(timesheetId)
					.flatMapObservable(this::appendJobToTimesheet)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(timesheet -> timesheetLiveData.setValue(timesheet), throwable -> eventBus.post(new ErrorEvent(throwable))));
		} else {
			timesheetLiveData.setValue(null);
		}

		// Runs alongside the load above; the employee id was stored first, so the query uses it.
		loadTimesheetsForToday();
	}

	/**
	 * Loads the timesheet, makes it active, and then starts location detection for its id.
	 */
	public void startTracking(long timesheetId) {
		disposables.add(timesheetRepository.getLocal(timesheetId)
				.flatMapObservable(this::appendJobToTimesheet)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(timesheet -> {
					timesheetLiveData.setValue(timesheet);
					eventBus.post(new StartLocationDetectionEvent(timesheet.getId()));
				}, throwable -> eventBus.post(new ErrorEvent(throwable))));
	}

	/**
	 * Marks the job COMPLETED and always UPDATED, unlike clock-out, which keeps the ADDED state.
	 * Success needs no UI action.
	 */
	public void completeJob(long jobId) {
		disposables.add(jobRepository.getLocal(jobId)
				.flatMapCompletable(job -> {
					job.setStatus(JobStatus.COMPLETED);
					job.setUpdatedAt(DateTime.now());
					job.setDirty(Dirty.UPDATED);
					return jobRepository.insertOrUpdate(job);
				 }).subscribeOn(Schedulers.io())
				 .observeOn(AndroidSchedulers.mainThread())
				 .subscribe(() -> {
				 }, throwable -> eventBus.post(new ErrorEvent(throwable))));
	}

	/**
	 * Queries today's timesheets for the stored employee. A failed job lookup falls back to the
	 * bare timesheet, so one bad job id does not empty the list.
	 */
	public void loadTimesheetsForToday() {
		disposables.add(timesheetRepository.queryLocal(new GetTimesheetsByDateSqlSpecification(DateTime.now(),
				employeeId))
				.flatMap(Observable::fromIterable)
				.flatMap(timesheet -> appendJobToTimesheet(timesheet).onErrorResumeNext(Observable.just(timesheet)))
				.toList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(timesheets -> timesheetsLiveData.setValue(timesheets),
						throwable -> eventBus.post(new ErrorEvent(throwable))));
	}

	public void startLocationDetection() {
		Timesheet timesheetLive = timesheetLiveData.getValue();
		// Does nothing when no timesheet is being tracked.
		if (timesheetLive != null) {
			eventBus.post(new StartLocationDetectionEvent(timesheetLive.getId()));
		}
	}

	private Observable<Timesheet> appendJobToTimesheet(Timesheet timesheet) {
		// Only a positive job id is looked up. The job gets its property, then its customer, and
		// is then set on the timesheet.
		if (timesheet.getJobId() > 0) {
			return jobRepository.getLocal(timesheet.getJobId())
					.flatMapObservable(this::attachProperty)
					.flatMap(this::attachCustomer)
					.map(job -> {
						timesheet.setJob(job);
						return timesheet;
					});
		}
		return Observable.just(timesheet);
	}

	private Observable<Job> attachProperty(Job job) {
		// A failed property lookup still emits the job without a property; completion adds
		// nothing, and one lookup runs at a time.
		if (job.getPropertyId() > 0) {
			return propertyRepository.getLocal(job.getPropertyId()).toObservable()
					.flatMap(property -> {
								job.setProperty(property);
								return Observable.just(job);
							}, throwable -> Observable.just(job), Observable::empty, 1
					);
		}
		return Observable.just(job);
	}

	private Observable<Job> attachCustomer(Job job) {
		// Same pattern for the customer: a lookup error still emits the job unchanged.
		if (job.getCustomerId() > 0) {
			return customerRepository.getLocal(job.getCustomerId()).toObservable()
					.flatMap(customer -> {
								job.setCustomer(customer);
								return Observable.just(job);
							}, throwable -> Observable.just(job), Observable::empty, 1
					);
		}
		return Observable.just(job);
	}
}
