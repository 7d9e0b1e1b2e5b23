/*
 * Loads one timesheet from the local store and, when it refers to a job, fills in that job along
 * with the job's property and customer before emitting it. The lookups run in order (timesheet,
 * job, property, customer), each using an id read from the result before it. Property and customer
 * failures are absorbed, while a failure to load the timesheet or the job reaches the subscriber.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Observable;

public class GetTimesheetUseCase extends UseCase<Timesheet, Long> {

    private TimesheetRepository timesheetRepository;
    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;

    public GetTimesheetUseCase(SchedulerProvider schedulerProvider,
                               TimesheetRepository timesheetRepository,
                               JobRepository jobRepository,
                               PropertyRepository propertyRepository,
                               CustomerRepository customerRepository) {
        super(schedulerProvider);
        this.timesheetRepository = timesheetRepository;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
    }

    @Override
    protected Observable<Timesheet> buildUseCaseObservable(Long id) {
        // Ids of 0 or below are reported as an error emission, not a thrown exception, so callers
        // handle them in onError like any other failed lookup.
        if (id <= 0) {
            return Observable.error(new IllegalStateException("Incorrect Timesheet ID received: " + id));
        }

        return timesheetRepository.getLocal(id)
                .flatMapObservable(this::appendJobToTimesheet);
    }

    private Observable<Timesheet> appendJobToTimesheet(Timesheet timesheet) {

        // A job id of 0 or below means there is no job, so the timesheet is emitted as it is.
        if (timesheet.getJobId() > 0) {
            return jobRepository.getLocal(timesheet.getJobId())
                    .flatMapObservable(this::attachProperty)
                    .flatMap(this::attachCustomer)
                    .map(job -> {
                        // Changes and re-emits the same timesheet instance, not a copy.
                        timesheet.setJob(job);
                        return timesheet;
                    });
        } else {
            return Observable.just(timesheet);
        }
    }

    // A failed property lookup still yields the job, just without its property
    private Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(property -> {
                        job.setProperty(property);
                        return Observable.just(job);
                    },
                    error -> Observable.just(job),
                    Observable::empty,
                    1);
        }

        return Observable.just(job);
    }

    // A failed customer lookup still yields the job, just without its customer
    private Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            // Uses the same success, error and completion mapping as the property lookup; a
            // customer id of 0 or below skips the lookup.
            return customerRepository.getLocal(job.getCustomerId())
                    .toObservable()
                    .flatMap(customer -> {
                                job.setCustomer(customer);
                                return Observable.just(job);
                            },
                            error -> Observable.just(job),
                            Observable::empty,
                            1);
        }

        return Observable.just(job);
    }

}
