/*
 * Backs a job detail screen. loadJob reads one job from the local store and then starts separate
 * loads for its property, customer, notes, expenses, before/after photos and info items, each
 * publishing to its own LiveData or ObservableField. User actions either post EventBus events for
 * the screen to act on, or run repository writes for status changes, rescheduling, expense
 * deletion, job deletion and clocking in or out. jobLiveData is the state nearly every method
 * reads, and most public methods do nothing until a job is loaded. Most streams subscribe on the
 * io scheduler and deliver on the ui scheduler, and each subscription is added to disposables.
 */
package com.app.bribedor.presentation.job.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.R;
import com.app.bribedor.common.Event;
import com.app.bribedor.di.UseCaseInjection;
import com.app.bribedor.framework.beforeafter.persistence.BeforeAfterPhotosByJobIdSqlSpecification;
import com.app.bribedor.framework.expense.persistence.ExpensesByJobIdSqlSpecification;
import com.app.bribedor.framework.job.model.JobBackup;
import com.app.bribedor.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.bribedor.framework.job.persistence.sqlite.JobsByDateAndParentIdSqlSpecification;
import com.app.bribedor.framework.note.persistence.NotesForJobSqlSpecification;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.beforeafter.event.AddBeforeAfterPhotoClickEvent;
import com.app.bribedor.presentation.expense.event.AddExpenseEvent;
import com.app.bribedor.presentation.job.event.BeforeAfterPhotoReloadedEvent;
import com.app.bribedor.presentation.job.event.CallClickEvent;
import com.app.bribedor.presentation.job.event.CustomerClickEvent;
import com.app.bribedor.presentation.job.event.JobDeletedEvent;
import com.app.bribedor.presentation.job.event.JobStartDateUpdatedEvent;
import com.app.bribedor.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.bribedor.presentation.job.event.PropertyClickEvent;
import com.app.bribedor.presentation.job.event.ShowCancelJobDialogEvent;
import com.app.bribedor.presentation.job.event.StartMapIntentEvent;
import com.app.bribedor.presentation.job.event.UnableToRescheduleEvent;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.event.ShowProgressDialogEvent;
import com.app.bribedor.presentation.timeclock.event.ShowAnotherJobCompletionDialogEvent;
import com.app.bribedor.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.bribedor.presentation.timeclock.event.StartLocationDetectionEvent;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.interactor.ClockInJobUseCase;
import com.bribedor.data.interactor.ClockOutJobUseCase;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.interactor.InfoItemInteractor;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.model.InfoItem;
import com.bribedor.domain.note.NoteParent;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Extends the notes base class, which receives the note repository, file storage and event bus;
 * the overrides near the end feed it the job-specific note query, parent type and ids.
 */
public class JobDetailViewModel extends BaseNotesViewModel {

    /**
     * Field-injected rather than passed to the constructor, so it must be set before loadJob or
     * onLoadInfoItemsClicked runs, because both call it.
     */
    @Inject InfoItemInteractor infoItemInteractor;

    @Inject NetworkStateProvider networkStateProvider;

    /**
     * Holds the loaded job. Status setters and the property or customer loaders change this same
     * object in place and then call setValue again, so observers re-render with the change.
     */
    private MutableLiveData<Job> jobLiveData = new MutableLiveData<>();

    /**
     * Current timesheet. When its jobId is non-zero it is published only after the job has been
     * looked up and attached, so observers do not see it without its job.
     */
    private MutableLiveData<Timesheet> timesheetLiveData = new MutableLiveData<>();

    /**
     * Set only by loadProperty, and only while a job is loaded; the map and property click
     * handlers read it.
     */
    private ObservableField<Property> property = new ObservableField<>();

    private ObservableField<Customer> customer = new ObservableField<>();

    private MutableLiveData<List<Expense>> expensesLiveData = new MutableLiveData<>();

    private MutableLiveData<List<BeforeAfterPhoto>> beforeAfterLiveData = new MutableLiveData<>();

    /**
     * Wrapped in Event so a status change can be handled once even if the observer re-subscribes.
     */
    private MutableLiveData<Event<JobStatus>> jobStatusChangedEvent = new MutableLiveData<>();

    private MutableLiveData<Event<DateTime>> jobStartDateChangedEvent = new MutableLiveData<>();

    /**
     * Starts as an empty list rather than null. Whether the list is empty decides if
     * onLoadInfoItemsClicked does a first fetch or a refresh.
     */
    private final MutableLiveData<List<InfoItem>> infoItems = new MutableLiveData<>(new ArrayList<>());

    private final MutableLiveData<Boolean> isInfoItemsLoading = new MutableLiveData<>(false);

    /**
     * Receives only info item failures. Every other failure in this class is posted as an
     * ErrorEvent on the event bus.
     */
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    private SchedulerProvider schedulerProvider;

    private JobRepository jobRepository;

    private PropertyRepository propertyRepository;

    private CustomerRepository customerRepository;

    private ExpenseRepository expenseRepository;

    private BeforeAfterPhotoRepository beforeAfterRepository;

    private TimesheetRepository timesheetRepository;

    private JobBackupSqlDataSource jobBackupSqlDataSource;

    /**
     * Package-private, so instances come from a factory in this package. The note repository, file
     * storage and event bus go to the base class; everything else is kept here.
     */
    JobDetailViewModel(SchedulerProvider schedulerProvider,
                       JobRepository jobRepository,
                       PropertyRepository propertyRepository,
                       CustomerRepository customerRepository,
                       NoteRepository noteRepository,
                       ExpenseRepository expenseRepository,
                       BeforeAfterPhotoRepository beforeAfterRepository,
                       TimesheetRepository timesheetRepository,
                       JobBackupSqlDataSource jobBackupSqlDataSource,
                       FileStorage fileStorage,
                       EventBus eventBus) {
        super(noteRepository, fileStorage, eventBus);
        this.schedulerProvider = schedulerProvider;
        this.jobRepository = jobRepository;
        this.propertyRepository = propertyRepository;
        this.customerRepository = customerRepository;
        this.expenseRepository = expenseRepository;
        this.beforeAfterRepository = beforeAfterRepository;
        this.timesheetRepository = timesheetRepository;
        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    }

    public LiveData<Job> getJobLiveData() {
        return jobLiveData;
    }

    /**
     * Returns null until loadJob has delivered a job.
     */
    public Job getJob() {
        return jobLiveData.getValue();
    }

    public LiveData<Timesheet> getTimesheetLiveData() {
        return timesheetLiveData;
    }

    public LiveData<List<Expense>> getExpensesLiveData() {
        return expensesLiveData;
    }

    public LiveData<List<BeforeAfterPhoto>> getBeforeAfterLiveData() {
        return beforeAfterLiveData;
    }

    public LiveData<Event<JobStatus>> getJobStatusChangedEvent() {
        return jobStatusChangedEvent;
    }

    public LiveData<Event<DateTime>> getJobStartDateChangedEvent() {
        return jobStartDateChangedEvent;
    }

    public LiveData<List<InfoItem>> getInfoItems() {
        return infoItems;
    }

    public LiveData<Boolean> isInfoItemsLoading() {
        return isInfoItemsLoading;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    public ObservableField<Property> getProperty() {
        return property;
    }

    public ObservableField<Customer> getCustomer() {
        return customer;
    }

    /**
     * Entry point for the screen. The single result handler gets either the job or an error. The
     * job is set before the follow-up loads because getLoadNotesSpecification and
     * onLoadInfoItemsClicked read jobLiveData. If it were set after them, the notes query would be
     * null and no info items would be requested.
     */
    @SuppressLint("CheckResult")
    public void loadJob(long id) {
        disposables.add(jobRepository.getLocal(id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe((job, e) -> {
                    if (job != null) {
                        jobLiveData.setValue(job);
                        // False keeps a failed first fetch silent. If the list is already
                        // non-empty, the refresh branch reports errors whatever this flag is.
                        onLoadInfoItemsClicked(false);
                        loadProperty(job.getPropertyId());
                        loadCustomer(job.getCustomerId());
                        loadNotes(getLoadNotesSpecification());
                        loadExpenses(job.getId());
                        loadBeforeAfters(job.getId());
                    }
                    if (e != null) {
                        getEventBus().post(new ErrorEvent(e));
                    }
                }));
    }

    /**
     * An id of 0 means there is no running timesheet, so the LiveData is cleared without a query.
     */
    @SuppressLint("CheckResult")
    public void loadCurrentTimesheet(long id) {
        Timber.d("loadCurrentTimesheet(id = %s)", id);
        if (id == 0) {
            timesheetLiveData.setValue(null);
        } else {
            disposables.add(
                    timesheetRepository.getLocal(id)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    timesheet -> {
                                        // When the timesheet names a job, attachJobToTimesheet
                                        // publishes it once the job is attached. Otherwise it is
                                        // published as is.
                                        if (timesheet.getJobId() != 0) {
                                            attachJobToTimesheet(timesheet);
                                        } else {
                                            timesheetLiveData.setValue(timesheet);
                                        }
                                    }, e -> getEventBus().post(new ErrorEvent(e))
                            ));
        }
    }

    /**
     * Does nothing until loadProperty has filled the field.
     */
    public void onPropertyClicked() {
        Property property = this.property.get();
        if (property != null) {
            getEventBus().post(new PropertyClickEvent(property.getId()));
        }
    }

    public void onShowOnMapClicked() {
        Property property = this.property.get();
        getEventBus().post(new StartMapIntentEvent(property));
    }

    public void onCustomerClicked() {
        Customer customer = this.customer.get();
        if (customer != null) {
            getEventBus().post(new CustomerClickEvent(customer.getId()));
        }
    }

    /**
     * Posts a call event only when a customer is loaded and its mobile number is neither null nor
     * empty.
     */
    public void onCallClicked() {
        Customer customer = this.customer.get();
        if (customer != null) {
            String mobile = customer.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                getEventBus().post(new CallClickEvent(mobile));
            }
        }
    }

    /**
     * A null or empty list calls getItems, and anything already shown calls refreshItems. For
     * example, the first call from loadJob sees the initial empty list and fetches, and a later
     * tap with items on screen refreshes. The loading flag goes true on subscribe and false after
     * success or error. No schedulers are applied here, so threading is left to the interactor.
     */
    @SuppressLint("CheckResult")
    public void onLoadInfoItemsClicked(boolean showOfflineError) {
        Job job = getJob();
        if (job != null) {
            List<InfoItem> value = infoItems.getValue();
            if ((value != null ? value : new ArrayList<InfoItem>()).isEmpty()) {
                disposables.add(infoItemInteractor.getItems(job.getId())
                        .doOnSubscribe(disposable -> isInfoItemsLoading.setValue(true))
                        .doAfterTerminate(() -> isInfoItemsLoading.setValue(false))
                        .subscribe(infoItems::setValue, error -> {
                            if (showOfflineError) {
                                this.error.setValue(error);
                            }
                        }));
            } else {
                disposables.add(infoItemInteractor.refreshItems(job.getId())
                        .doOnSubscribe(disposable -> isInfoItemsLoading.setValue(true))
                        .doAfterTerminate(() -> isInfoItemsLoading.setValue(false))
                        .subscribe(infoItems::setValue, error::setValue));
            }
        }
    }

    /**
     * Left button cycles the status: ACTIVE becomes COMPLETED, and COMPLETED or CANCELLED goes
     * back to ACTIVE. The job is changed in place, and updateJobStatusRealTime then sends it.
     */
    @SuppressLint("CheckResult")
    public void onLeftChangeStatusButtonClicked() {
        Job job = getJob();
        if (job != null) {
            JobStatus status = null;
            switch (job.getStatus()) {
                case ACTIVE:
                    status = JobStatus.COMPLETED;
                    break;
                case COMPLETED:
                case CANCELLED:
                    status = JobStatus.ACTIVE;
                    break;
            }
            job.setStatus(status);
            updateJobStatusRealTime(job);
        }
    }

    /**
     * For ACTIVE or COMPLETED the screen is asked to show a cancel dialog and nothing changes yet.
     * Only a CANCELLED job is changed here, to COMPLETED.
     */
    @SuppressLint("CheckResult")
    public void onRightChangeStatusButtonClicked() {
        Job job = getJob();
        if (job != null) {
            switch (job.getStatus()) {
                case ACTIVE:
                case COMPLETED:
                    getEventBus().post(new ShowCancelJobDialogEvent());
                    break;
                case CANCELLED:
                    job.setStatus(JobStatus.COMPLETED);
                    updateJobStatusRealTime(job);
                    break;
            }
        }
    }

    /**
     * Sets CANCELLED on the loaded job and sends it through the same status update path as the
     * buttons.
     */
    @SuppressLint("CheckResult")
    public void cancelJob() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            value.setStatus(JobStatus.CANCELLED);
            updateJobStatusRealTime(value);
        }
    }

    /**
     * Uses getJobId, which falls back to the base class id when no job is loaded. A new use case
     * instance is obtained on each call. On success the timesheet is published with its job
     * attached, and location detection starts for the new timesheet id.
     */
    @SuppressLint("CheckResult")
    public void clockIn(long employeeId) {
        ClockInJobUseCase.Params params = new ClockInJobUseCase.Params(employeeId, getJobId());
        ClockInJobUseCase cijuc = UseCaseInjection.provideClockInJobUseCase();
        disposables.add(cijuc.execute(params)
                .subscribe(timesheet -> {
                    attachJobToTimesheet(timesheet);
                    getEventBus().post(new StartLocationDetectionEvent(timesheet.getId()));
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Starts two streams side by side when a timesheet exists. One runs the clock-out use case,
     * posts location detection and clears the timesheet on completion, and reports errors through
     * doOnError. The other reloads the timesheet's job to decide whether to prompt for completion.
     */
    @SuppressLint("CheckResult")
    public void clockOut() {
        Timesheet value = timesheetLiveData.getValue();
        if (value != null) {
            ClockOutJobUseCase cojuc = UseCaseInjection.provideClockOutJobUseCase();
            // The subscribe handlers are empty because every effect happens in the doOnComplete
            // and doOnError hooks above.
            disposables.add(cojuc.execute(value)
                    .doOnComplete(() -> {
                        getEventBus().post(new StartLocationDetectionEvent(value.getId()));
                        timesheetLiveData.setValue(null);
                    })
                    .doOnError(e -> getEventBus().post(new ErrorEvent(e)))
                    .subscribe(v -> {}, e -> {}));
            // The job attached to the timesheet object is used only for its id; a fresh copy is
            // read from the local store so the status check below sees the stored status.
            Job job = value.getJob();
            if (job != null) {
                disposables.add(jobRepository.getLocal(job.getId())
                        .flatMapObservable(this::attachProperty)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(job1 -> {
                            // An already completed job needs no prompt.
                            if (job1.getStatus() == JobStatus.COMPLETED) {
                                return;
                            }
                            Job job2 = getJob();
                            // Same job as the one on screen: the dialog gets only the id. Any
                            // other job: the whole job, with its property attached, is passed so
                            // the dialog can show it.
                            if (job1.getId() == job2.getId()) {
                                getEventBus().post(new ShowJobCompletionDialogEvent(job1.getId()));
                            } else {
                                getEventBus().post(new ShowAnotherJobCompletionDialogEvent(job1));
                            }
                        }, e -> getEventBus().post(new ErrorEvent(e))));
            }
        }
    }

    /**
     * Restarts location detection for the current timesheet; does nothing when none is set.
     */
    public void startLocationDetection() {
        Timesheet value = timesheetLiveData.getValue();
        if (value != null) {
            getEventBus().post(new StartLocationDetectionEvent(value.getId()));
        }
    }

    /**
     * When the id matches the displayed job, the shared status path also updates jobLiveData. For
     * any other job, that job is loaded, marked completed, timestamped and flagged UPDATED, then
     * sent; jobLiveData is left alone and only the status event fires.
     */
    @SuppressLint("CheckResult")
    public void updateTimesheetJobAsCompleted(long timesheetJobId) {
        Job job = getJob();
        if (job.getId() == timesheetJobId) {
            job.setStatus(JobStatus.COMPLETED);
            updateJobStatusRealTime(job);
        } else {
            disposables.add(jobRepository.getLocal(timesheetJobId)
                    .flatMap(job1 -> {
                        job1.setStatus(JobStatus.COMPLETED);
                        job1.setUpdatedAt(DateTime.now());
                        job1.setDirty(Dirty.UPDATED);
                        return jobRepository.updateJobStatusRealTime(job1).toSingleDefault(job1);
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(disposable -> getEventBus().post(
                            new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating)))
                    .subscribe(job1 -> {
                        jobStatusChangedEvent.setValue(new Event<>(job1.getStatus()));
                    }, e -> {
                        // A 422 response is detected by finding "422" in the error message, and
                        // then gets its own event carrying the job id; any other failure is a
                        // generic error.
                        if (e.getMessage() != null && e.getMessage().contains("422")) {
                            getEventBus().post(new JobUpdate422ErrorEvent(timesheetJobId));
                        } else {
                            getEventBus().post(new ErrorEvent(e));
                        }
                    }));
        }
    }

    /**
     * Returns null while no job is loaded; loadJob calls this only after setting the job.
     */
    @Override
    protected Specification getLoadNotesSpecification() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            return new NotesForJobSqlSpecification(value.getId());
        }
        return null;
    }

    @Override
    protected NoteParent getNoteParent() {
        return NoteParent.JOB;
    }

    /**
     * Falls back to the base class value when no job is loaded; the same holds for getCustomerId
     * below.
     */
    @Override
    protected long getJobId() {
        Job value = jobLiveData.getValue();
        return value != null ? value.getId() : super.getJobId();
    }

    @Override
    protected long getCustomerId() {
        Job value = jobLiveData.getValue();
        return value != null ? value.getCustomerId() : super.getCustomerId();
    }

    /**
     * Opens expense creation for the loaded job's id; does nothing without a job.
     */
    public void onAddExpenseClicked() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            getEventBus().post(new AddExpenseEvent(value.getId()));
        }
    }

    /**
     * Also called after each expense deletion finishes, so the list matches the local store.
     */
    public void reloadExpenses() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            loadExpenses(value.getId());
        }
    }

    /**
     * Either branch reloads the expense list only after the local write completes, so the removed
     * or DELETED-marked expense is reflected in the next query.
     */
    @SuppressLint("CheckResult")
    public void deleteExpense(Expense expense) {
        // Never-synced expenses are removed outright; synced ones are marked for deletion
        if (expense.getDirty() == Dirty.ADDED) {
            disposables.add(expenseRepository.deleteLocal(expense)
                    .doOnComplete(this::reloadExpenses)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e))));
        } else {
            // The row is kept with a DELETED flag and a fresh updatedAt instead of being removed.
            expense.setDirty(Dirty.DELETED);
            expense.setUpdatedAt(DateTime.now());
            disposables.add(expenseRepository.insertOrUpdate(expense)
                    .doOnComplete(this::reloadExpenses)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Passes the whole job, not just its id, to the photo screen.
     */
    public void onAddBeforeAfterClicked() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            getEventBus().post(new AddBeforeAfterPhotoClickEvent(value));
        }
    }

    public void reloadBeforeAfterPhotos() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            loadBeforeAfters(value.getId());
        }
    }

    /**
     * Moves the loaded job to newDate. On the same calendar day only a different time is saved.
     * For example, 09:00 to 14:00 is saved, and 09:00 to 09:00 does nothing. A different day is
     * saved directly when parentId is 0, and otherwise only after a query shows no job with the
     * same parent on that date.
     */
    @SuppressLint("CheckResult")
    public void rescheduleJob(DateTime newDate) {
        Job value = jobLiveData.getValue();
        if (value == null) return;

        DateTime prevDate = value.getStartDate();
        if (isDateEquals(prevDate, newDate)) {
            // A same-day move never needs the recurring-series check, so the method returns here
            // whether or not anything was saved.
            if (!isTimeEquals(prevDate, newDate)) rescheduleJobInLocalDb(value, newDate);
            return;
        }

        if (value.getParentId() == 0) {
            rescheduleJobInLocalDb(value, newDate);
        } else {
            // A recurring job can't be moved onto a day that already has a job of the same series
            disposables.add(jobRepository.queryLocal(new JobsByDateAndParentIdSqlSpecification(newDate, value.getParentId()))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(list -> {
                        // An empty result means the target day is free for this series.
                        if (list.isEmpty()) {
                            rescheduleJobInLocalDb(value, newDate);
                        } else {
                            getEventBus().post(new UnableToRescheduleEvent());
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Deleting the displayed job posts JobDeletedEvent so the screen can close. Any other id is
     * looked up and deleted with no success event.
     */
    @SuppressLint("CheckResult")
    public void deleteJob(long jobId) {
        Job job = getJob();
        if (job.getId() == jobId) {
            disposables.add(jobRepository.deleteLocal(job)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> getEventBus().post(new JobDeletedEvent()),
                            e -> getEventBus().post(new ErrorEvent(e))));
        } else {
            disposables.add(jobRepository.getLocal(jobId)
                    .flatMapCompletable(job1 -> jobRepository.deleteLocal(job1))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(() -> {},
                            e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Ids of 0 or below mean no property and skip the query. The result is stored in the field and
     * on the job, and jobLiveData is set again so observers redraw. It is dropped if the job is
     * gone by then. Errors are ignored here, unlike in loadCustomer.
     */
    @SuppressLint("CheckResult")
    private void loadProperty(long propertyId) {
        if (propertyId > 0) {
            disposables.add(propertyRepository.getLocal(propertyId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(property -> {
                        Job value = jobLiveData.getValue();
                        if (value != null) {
                            this.property.set(property);
                            value.setProperty(property);
                            jobLiveData.setValue(value);
                        }
                    }, e -> {}));
        }
    }

    /**
     * Same pattern as loadProperty for the customer, but failures are posted as ErrorEvent.
     */
    @SuppressLint("CheckResult")
    private void loadCustomer(long customerId) {
        if (customerId > 0) {
            disposables.add(customerRepository.getLocal(customerId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(customer -> {
                        Job value = jobLiveData.getValue();
                        if (value != null) {
                            this.customer.set(customer);
                            value.setCustomer(customer);
                            jobLiveData.setValue(value);
                        }
                    }, e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Replaces the whole expense list with the local query result for this job.
     */
    @SuppressLint("CheckResult")
    private void loadExpenses(long jobId) {
        ExpensesByJobIdSqlSpecification specification = new ExpensesByJobIdSqlSpecification(jobId);
        disposables.add(expenseRepository.queryLocal(specification)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    expensesLiveData.setValue(list);
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Replaces the whole photo list with the local query result for this job.
     */
    @SuppressLint("CheckResult")
    private void loadBeforeAfters(long jobId) {
        BeforeAfterPhotosByJobIdSqlSpecification specification =
                new BeforeAfterPhotosByJobIdSqlSpecification(jobId);
        disposables.add(beforeAfterRepository.queryLocal(specification)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    beforeAfterLiveData.setValue(list);
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Shared status write for the loaded or another job. updatedAt and the UPDATED flag are set
     * before the request, and a progress dialog is posted on subscribe. On success the job and its
     * new status are published, and a timesheet with a job is reattached so it shows the fresh
     * job. A 422 message gets a dedicated event.
     */
    @VisibleForTesting
    @SuppressLint("CheckResult")
    void updateJobStatusRealTime(Job job) {
        job.setUpdatedAt(DateTime.now());
        job.setDirty(Dirty.UPDATED);
        disposables.add(jobRepository.updateJobStatusRealTime(job)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getEventBus().post(
                        new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating)))
                .subscribe(() -> {
                    jobLiveData.setValue(job);
                    jobStatusChangedEvent.setValue(new Event<>(job.getStatus()));
                    Timesheet value = timesheetLiveData.getValue();
                    if (value != null && value.getJobId() > 0) {
                        attachJobToTimesheet(value);
                    }
                }, e -> {
                    if (e.getMessage() != null && e.getMessage().contains("422")) {
                        getEventBus().post(new JobUpdate422ErrorEvent(job.getId()));
                    } else {
                        getEventBus().post(new ErrorEvent(e));
                    }
                }));
    }

    /**
     * Stores the new start date locally, then writes a backup with the job id and the old start
     * date. After both succeed it reloads the job, sends the new date remotely and fires the
     * date-changed event. The old date is read into startDate before setStartDate overwrites it,
     * or the backup would hold the new date.
     */
    @SuppressLint("CheckResult")
    private void rescheduleJobInLocalDb(Job job, DateTime newStartDate) {
        job.setUpdatedAt(DateTime.now());
        // Flags only the start date as changed, separately from the status dirty flag that status
        // updates use.
        job.setDirtyStartDate(DirtyStartDate.UPDATED);
        DateTime startDate = job.getStartDate();
        job.setStartDate(newStartDate);
        // Keep the previous start date in a backup record
        disposables.add(jobRepository.insertOrUpdate(job)
                .toSingleDefault(job)
                .flatMapCompletable(job1 -> {
                    JobBackup backup = new JobBackup(job1.getId(), startDate);
                    return jobBackupSqlDataSource.insertOrUpdate(backup);
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                    reloadJob();
                    putJobStartDate(job);
                    jobStartDateChangedEvent.setValue(new Event<>(newStartDate));
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Reads the stored copy of the loaded job, so jobLiveData then holds a new object rather than
     * the one mutated during rescheduling.
     */
    @SuppressLint("CheckResult")
    private void reloadJob() {
        Job value = jobLiveData.getValue();
        if (value != null) {
            disposables.add(jobRepository.getLocal(value.getId())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(job -> jobLiveData.setValue(job), e -> getEventBus().post(new ErrorEvent(e))));
        }
    }

    /**
     * Posts the progress dialog at once, before the request is subscribed, and
     * JobStartDateUpdatedEvent on success.
     */
    @SuppressLint("CheckResult")
    private void putJobStartDate(Job job) {
        getEventBus().post(new ShowProgressDialogEvent(R.string.progress_dialog_message_status_updating));
        disposables.add(jobRepository.putJobStartDate(job)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> getEventBus().post(new JobStartDateUpdatedEvent()),
                        e -> getEventBus().post(new ErrorEvent(e))));
    }

    /**
     * Compares day, month and year as each DateTime reports them in its own time zone.
     */
    private boolean isDateEquals(DateTime prevDate, DateTime newDate) {
        return prevDate.getDayOfMonth() == newDate.getDayOfMonth()
                && prevDate.getMonthOfYear() == newDate.getMonthOfYear()
                && prevDate.getYear() == newDate.getYear();
    }

    /**
     * Minute of day already covers the hour, for example 09:30 is 570 and 10:30 is 630, so the
     * hour check only repeats part of it.
     */
    private boolean isTimeEquals(DateTime prevDate, DateTime newDate) {
        return prevDate.getHourOfDay() == newDate.getHourOfDay()
                && prevDate.getMinuteOfDay() == newDate.getMinuteOfDay();
    }

    /**
     * Fetches one photo from the remote source and saves it locally; the screen is then told the
     * adapter position to refresh. beforeAfterLiveData is not reloaded, so only that one row
     * changes.
     */
    @SuppressLint("CheckResult")
    public void reloadBeforeAfterPhoto(long id, int adapterPosition) {
        disposables.add(beforeAfterRepository.getRemote(id)
                .flatMapCompletable(photo -> updateBeforeAfterPhoto(photo, adapterPosition))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {}, e -> getEventBus().post(new ErrorEvent(e))));

    }

    /**
     * Stamps updatedAt before the local save. The reloaded event is posted only after the save
     * completes.
     */
    private Completable updateBeforeAfterPhoto(BeforeAfterPhoto photo, int adapterPosition) {
        photo.setUpdatedAt(DateTime.now());
        return beforeAfterRepository.insertOrUpdate(photo)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnComplete(() -> getEventBus().post(new BeforeAfterPhotoReloadedEvent(photo, adapterPosition)));
    }

    /**
     * Looks up the timesheet's job locally, sets it on the same timesheet object and publishes it.
     * A failed lookup leaves the previous timesheet value in place and posts an error.
     */
    @SuppressLint("CheckResult")
    private void attachJobToTimesheet(Timesheet timesheet) {
        disposables.add(jobRepository
                .getLocal(timesheet.getJobId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(job -> {
                    timesheet.setJob(job);
                    timesheetLiveData.setValue(timesheet);
                }, e -> getEventBus().post(new ErrorEvent(e))));
    }

    // Emits the job with its property attached; a failed property lookup still emits the job
    private Observable<Job> attachProperty(Job job) {
        // A property id of 0 or below skips the lookup and emits the job unchanged.
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(property -> {
                        // Sets the property on the same job instance. The error mapper below emits
                        // the job without a property, and at most one inner stream runs at a time.
                        job.setProperty(property);
                        return Observable.just(job);
                    }, e -> Observable.just(job), Observable::empty, 1);
        }
        return Observable.just(job);
    }

}
