/*
 * Builds both time-clock view models from one shared set of dependencies, so ViewModelProvider can
 * create them with constructor arguments. Only AddTimesheetViewModel receives the scheduler
 * provider; TimeClockViewModel uses fixed schedulers of its own.
 */
package com.app.bribedor.presentation.timeclock.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;

public class TimeClockViewModelFactory implements ViewModelProvider.Factory {

	private SchedulerProvider schedulerProvider;
	private TimesheetRepository timesheetRepository;
	private JobRepository jobRepository;
	private PropertyRepository propertyRepository;
	private CustomerRepository customerRepository;
	private EventBus eventBus;

	public TimeClockViewModelFactory(SchedulerProvider schedulerProvider,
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

	/**
	 * The cast is unchecked because T is erased, and the branch tests decide which concrete model
	 * is returned.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// The test is true for TimeClockViewModel or any supertype of it, so a request for plain
		// ViewModel is also answered with a TimeClockViewModel.
		if (modelClass.isAssignableFrom(TimeClockViewModel.class)) {
			return (T) new TimeClockViewModel(timesheetRepository, jobRepository, propertyRepository, customerRepository, eventBus);
		} else if (modelClass.isAssignableFrom(AddTimesheetViewModel.class)) {
			return (T) new AddTimesheetViewModel(schedulerProvider, timesheetRepository, jobRepository,
					propertyRepository, customerRepository, eventBus);
		}
		// Any other requested class fails immediately instead of returning null.
		throw new IllegalArgumentException("Unknown ViewModel class");
	}
}
