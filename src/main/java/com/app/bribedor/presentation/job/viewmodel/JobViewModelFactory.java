/*
 * Creates the job screens' view models from one set of shared dependencies supplied at
 * construction. create picks a constructor by the requested class, passes each view model the
 * subset of dependencies it takes, and gives each a new DefaultSchedulerProvider. Requests for any
 * other class are rejected with an exception.
 */
package com.app.bribedor.presentation.job.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.framework.scheduler.DefaultSchedulerProvider;
import com.app.bribedor.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.user.model.User;

import org.greenrobot.eventbus.EventBus;

public class JobViewModelFactory implements ViewModelProvider.Factory {

    private JobRepository jobRepository;
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private NoteRepository noteRepository;
    private ExpenseRepository expenseRepository;
    private BeforeAfterPhotoRepository beforeAfterRepository;
    private RouteRepository routeRepository;
    private RouteItemRepository routeItemRepository;
    private JobFilterRepository jobFilterRepository;
    private JobBackupSqlDataSource jobBackupSqlDataSource;
    private TimesheetRepository timesheetRepository;
    private User user;
    private FileStorage fileStorage;
    private EventBus eventBus;

    /**
     * Stores every dependency as given, so each view model this factory creates shares the same
     * repositories, user and event bus.
     */
    public JobViewModelFactory(JobRepository jobRepository,
                               PropertyRepository propertyRepository,
                               CustomerRepository customerRepository,
                               NoteRepository noteRepository,
                               ExpenseRepository expenseRepository,
                               BeforeAfterPhotoRepository beforeAfterRepository,
                               RouteRepository routeRepository,
                               RouteItemRepository routeItemRepository,
                               JobFilterRepository jobFilterRepository,
                               JobBackupSqlDataSource jobBackupSqlDataSource,
                               TimesheetRepository timesheetRepository,
                               User user,
                               FileStorage fileStorage,
                               EventBus eventBus) {

        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.noteRepository = noteRepository;
        this.expenseRepository = expenseRepository;
        this.beforeAfterRepository = beforeAfterRepository;
        this.routeRepository = routeRepository;
        this.routeItemRepository = routeItemRepository;
        this.jobFilterRepository = jobFilterRepository;
        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
        this.timesheetRepository = timesheetRepository;
        this.user = user;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    /**
     * The branches are checked in order with isAssignableFrom, which is true when modelClass is
     * the named class or one of its supertypes. A requested supertype shared by several of these
     * classes therefore gets the first branch that matches.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // JobsViewModel only needs the event bus. It receives its date provider through injection
        // in its own constructor.
        if (modelClass.isAssignableFrom(JobsViewModel.class)) {
            return (T) new JobsViewModel(eventBus);

        } else if (modelClass.isAssignableFrom(JobListViewModel.class)) {
            // Only the list view model gets the backup data source, because it reschedules jobs.
            return (T) new JobListViewModel(new DefaultSchedulerProvider(),
                    jobRepository, customerRepository, propertyRepository, routeItemRepository,
                    jobFilterRepository, jobBackupSqlDataSource, user, eventBus);

        } else if (modelClass.isAssignableFrom(JobDetailViewModel.class)) {
            return (T) new JobDetailViewModel(new DefaultSchedulerProvider(),
                    jobRepository, propertyRepository, customerRepository, noteRepository,
                    expenseRepository, beforeAfterRepository, timesheetRepository,
                    jobBackupSqlDataSource, fileStorage,
                    eventBus);

        } else if (modelClass.isAssignableFrom(JobMapViewModel.class)) {
            // Takes the same arguments as the list view model, except the backup data source.
            return (T) new JobMapViewModel(new DefaultSchedulerProvider(),
                    jobRepository, customerRepository, propertyRepository, routeItemRepository,
                    jobFilterRepository, user, eventBus);
        }

        // Reached when modelClass matches none of the four classes.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
