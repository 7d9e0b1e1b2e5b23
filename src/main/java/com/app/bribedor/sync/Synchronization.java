/*
 * Runs one two-way sync between the local database and the server and records its progress in a
 * sync-history row. start() inserts that row and refreshes the user profile. It then drives a
 * strictly sequential chain: eleven paginated pulls, a pass that deletes locally whatever the
 * server's history lists, and eleven push steps for locally dirty records. Each step's success
 * callback launches the next step. Every chain subscribes on the injected io scheduler, delivers
 * on the ui scheduler and is held in one CompositeDisposable. An error that reaches a step's
 * subscriber, or a lost connection, ends the run through finishSync, which clears the
 * subscriptions, writes the final status and notifies the SyncCallback.
 */
package com.app.bribedor.sync;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.job.network.StartDateAfterMapSpecification;
import com.app.bribedor.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.bribedor.framework.property.persistence.UpdateNotGeoCodedSqlSpecification;
import com.app.bribedor.framework.shared.Base64EncoderImpl;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.app.bribedor.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.bribedor.framework.shared.specification.UpdatePropertyIdSpecification;
import com.app.bribedor.framework.shared.specification.UpdateTimesheetIdSpecification;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.models.SyncObjectData;
import com.app.bribedor.sqlite.daos.SyncHistoryDataDao;
import com.app.bribedor.sqlite.daos.SyncObjectDataDao;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.customer.PostCustomerMapSpecification;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.expense.PostExpenseMapSpecification;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.photo.PostPhotoSpecification;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.shared.specification.DeleteFromServerSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.sync.HistoryItemRepository;
import com.bribedor.data.timeclock.PostTimesheetLocationSpecification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.sync.HistoryItem;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.model.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Holds two kinds of state: the static helpers read the newest stored history row from the
 * database, while the instance fields track only the run that this object started.
 */
public class Synchronization {

    private static final String TAG = "Synchronization";

    /**
     * Page size for every paginated pull. A page holding at least this many items means another
     * page may follow, so a type with exactly 500 changed records costs one extra request that
     * comes back empty.
     */
    private static final int DEFAULT_PER_PAGE = 500;
    /**
     * First page number used when a pull step hands over to the next entity type; the customer
     * pull is started with a literal 1 instead.
     */
    private static final int START_PAGE_INDEX = 1;

    /**
     * Returns the sync-history row with the highest id, which the DAO's "id desc" ordering puts
     * first; an empty table gives an empty Optional.
     */
    public static Optional<SyncHistoryData> getLastSyncHistory() {
        // Builds its own DAO over the application's database, so this works without an instance
        // and without the DAO passed to setSyncHistoryDataDao.
        SyncHistoryDataDao syncHistoryDataDao = new SyncHistoryDataDao(BribedorApp.getInstance().getDatabase());

        List<SyncHistoryData> allHistory = syncHistoryDataDao.getAll(
                null, null, null, null, "id desc");

        // findFirst on the already ordered list picks the newest row; all rows are loaded to get
        // it.
        return allHistory.stream().findFirst();
    }

    /**
     * Answers from persisted state rather than from a running instance: true only when the newest
     * history row still holds status 1, the value start() writes and finishSync later replaces.
     */
    public static boolean isSyncInProgress() {
        Optional<SyncHistoryData> lastSyncHistory = getLastSyncHistory();
        if (!lastSyncHistory.isPresent()) {
            return false;
        }

        return lastSyncHistory.get().getSyncStatus() == 1;
    }

    /**
     * Run flag checked at the head of each pull step and in getDeletedItems. Clearing it makes the
     * next of those steps return without starting its request; the push steps do not check it.
     */
    private boolean isSyncInProgress;

    /**
     * Every subscription of the current run is added here, so finishSync can dispose all of them
     * at once with clear().
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * History row of the current run. It is null until start() creates it, and finishSync
     * dereferences it, so finishSync must only be reached after start().
     */
    private SyncHistoryData syncData = null;

    /**
     * Starts as the constructor's user and is replaced by the profile fetched from the server.
     * Note posts use its id, and the end callback receives it.
     */
    private User user;
    /**
     * Lower bound for incremental pulls. It stays null when start() receives 0, which makes jobs
     * and route items fall back to a 14-day start-date window and lets getDeletedItems omit
     * from_timestamp.
     */
    private DateTime lastSyncDate;
    /**
     * Wall-clock time taken right after the history row is inserted; it is handed to the end
     * callback as the run's start.
     */
    private long syncStartTimestamp;

    /**
     * Writes the history row: insert in start(), update in finishSync.
     */
    private SyncHistoryDataDao syncHistoryDataDao;
    private Context context;
    private NetworkStateProvider networkStateUtil;

    private PropertyRepository propertyRepository;
    private PhotoRepository photoRepository;
    private NoteRepository noteRepository;
    private ExpenseRepository expenseRepository;
    private TimesheetRepository timesheetRepository;
    private TimesheetLocationRepository timesheetLocationRepository;
    private MeasurementRepository measurementRepository;
    private CustomerRepository customerRepository;
    private JobRepository jobRepository;
    private BeforeAfterPhotoRepository beforeAfterPhotoRepository;
    private HistoryItemRepository historyItemRepository;
    private RouteRepository routeRepository;
    private RouteItemRepository routeItemRepository;
    private JobBackupSqlDataSource jobBackupSqlDataSource;

    /**
     * Optional listener. Every call on it is guarded by a null check, so a run without a callback
     * still completes and records its status.
     */
    private SyncCallback syncCallback;

    /**
     * Filled in by the constructor's inject call; getWorkerThread and getMainThread read io() and
     * ui() from it.
     */
    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    BribedorApi bribedorApi;

    /**
     * Fetches and caches the user profile, and supplies the cached user for error logging in
     * finishSync.
     */
    @Inject
    UserInteractor userInteractor;

    /**
     * Injects the three annotated fields through the app component. Any exception from injection
     * is swallowed, which leaves those fields null. All other dependencies come from the setters.
     */
    public Synchronization(Context context, User user) {
        this.context = context;
        this.user = user;
        
        try {
            Injector.getInstance().getAppComponent().inject(this);
        } catch (Exception ignore) {
            
        }
    }

    /**
     * Package-private hook that sets the run flag directly, without touching the history row or
     * the subscriptions.
     */
    void setSyncInProgress(boolean syncInProgress) {
        isSyncInProgress = syncInProgress;
    }

    /**
     * Supplies the connectivity check used before each network step. Like the repository setters
     * below it has no null check, and it must be called before start() or the first check throws.
     */
    public void setNetworkStateUtil(NetworkStateProvider networkStateUtil) {
        this.networkStateUtil = networkStateUtil;
    }

    public void setSyncHistoryDataDao(SyncHistoryDataDao syncHistoryDataDao) {
        this.syncHistoryDataDao = syncHistoryDataDao;
    }

    public void setPropertyRepository(PropertyRepository propertyRepository) {
        this.propertyRepository = propertyRepository;
    }

    public void setPhotoRepository(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }

    public void setCustomerRepository(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    public void setJobRepository(JobRepository jobRepository) {
        this.jobRepository = jobRepository;
    }

    public void setNoteRepository(NoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }

    public void setExpenseRepository(ExpenseRepository expenseRepository) {
        this.expenseRepository = expenseRepository;
    }

    public void setBeforeAfterPhotoRepository(BeforeAfterPhotoRepository beforeAfterPhotoRepository) {
        this.beforeAfterPhotoRepository = beforeAfterPhotoRepository;
    }

    public void setHistoryItemRepository(HistoryItemRepository historyItemRepository) {
        this.historyItemRepository = historyItemRepository;
    }

    public void setTimesheetRepository(TimesheetRepository timesheetRepository) {
        this.timesheetRepository = timesheetRepository;
    }

    public void setRouteRepository(RouteRepository routeRepository) {
        this.routeRepository = routeRepository;
    }

    public void setRouteItemRepository(RouteItemRepository routeItemRepository) {
        this.routeItemRepository = routeItemRepository;
    }

    public void setMeasurementRepository(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
    }

    public void setTimesheetLocationRepository(TimesheetLocationRepository timesheetLocationRepository) {
        this.timesheetLocationRepository = timesheetLocationRepository;
    }

    public void setJobBackupSqlDataSource(JobBackupSqlDataSource jobBackupSqlDataSource) {
        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    }

    /**
     * May be set or replaced at any time, because each callback site reads the field at the moment
     * it fires.
     */
    public void setSyncCallback(SyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    /**
     * Status of this instance's run: 0 before start(), then 1, then 5 on failure or 2 on success.
     * On the success path 2 is set in memory before the final property update has written the row.
     */
    public int getSyncStatus() {
        return syncData != null ? syncData.getSyncStatus() : 0;
    }

    /**
     * All database and network work in the chains is subscribed on this io scheduler.
     */
    private Scheduler getWorkerThread() {
        return schedulerProvider.io();
    }

    /**
     * Results arrive on this scheduler, so each next step is launched from the ui thread; the page
     * recursion does not deepen the stack, because every call returns before its request
     * completes.
     */
    private Scheduler getMainThread() {
        return schedulerProvider.ui();
    }

    /**
     * Entry point of a run. A value of 0 means there was no previous sync and leaves lastSyncDate
     * as it was; any other value is read as epoch milliseconds.
     */
    public void start(long lastSyncTimestampInMills) {
        // Set first so that the guard at the head of each pull step lets the chain through.
        isSyncInProgress = true;

        if (lastSyncTimestampInMills != 0) {
            // Converts the device's default Java time zone into a Joda zone by its id, so the
            // instant keeps its value but prints with the local offset when it is later sent as
            // from_timestamp.
            DateTimeZone zone = DateTimeZone.forID(TimeZone.getDefault().getID());
            lastSyncDate = new DateTime(lastSyncTimestampInMills, zone);
        }

        syncData = new SyncHistoryData();
        // Status 1 is written before any network work, so the static isSyncInProgress() reports
        // this run as active while it lasts.
        syncData.setSyncStatus(1);
        syncData.setStartTime(System.currentTimeMillis());

        // The id returned by the insert is stored on syncData, so finishSync's update rewrites
        // this same row instead of adding a new one.
        syncData.setId(syncHistoryDataDao.insert(syncData));

        syncStartTimestamp = System.currentTimeMillis();

        // Only the profile step starts here; every later step starts from the success callback of
        // the step before it.
        getUserProfileFromServer();
    }

    /**
     * First network step. Being offline ends the run at once with an error that is not recorded as
     * a crash report.
     */
    private void getUserProfileFromServer() {
        if (!isNetworkConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        logCrashlytics("getUserProfileFromServer");

        // On success the fresh profile is cached, replaces the user field and goes to the
        // callback, periodic background sync is rescheduled, and only then does the pull phase
        // begin. On failure the callback's argument wraps the Throwable, which is unwrapped with
        // getThrowable() and passed to finishSync.
        userInteractor.getUserFromServer(
                user -> {
                    userInteractor.cacheUser(user);
                    this.user = user;

                    if (syncCallback != null) {
                        syncCallback.onUserReceived(user);
                    }

                    // The reschedule uses the background-sync frequency in hours from the freshly
                    // fetched profile, not from the user given to the constructor.
                    SyncManager.getInstance().schedulePeriodicSync(context, user.getBackgroundSyncFrequencyInHours(), false);

                    startSyncFromServerToLocal();
                },
                throwable -> finishSync(throwable.getThrowable())
        );
    }

    /**
     * Delegates to the NetworkStateProvider, so it throws NullPointerException if
     * setNetworkStateUtil was never called.
     */
    public boolean isNetworkConnected() {
        return networkStateUtil.isConnected();
    }

    private void startSyncFromServerToLocal() {
        logCrashlytics("Started server-to-local");

        // Pull order is fixed: customers, notes, measurements, properties, photos, jobs, expenses,
        // routes, route items, timesheets and before/after photos, followed by the deletion pass.
        getCustomersDataFromServer(1);
    }

    /**
     * First pull step and the template for the rest: check the run flag, check connectivity, fetch
     * one page, store each record, then either fetch the next page of the same type or move on to
     * the next type.
     */
    private void getCustomersDataFromServer(final int page) {
        logCrashlytics("getCustomersDataFromServer: page - " + page);

        // Returns silently when the run has been stopped. finishSync is not called on this path,
        // so no status is written and no callback fires.
        if (!isSyncInProgress) {
            return;
        }

        // Losing the connection mid-run ends the run with status 5 but without a crash report.
        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        // Page number, page size and last sync date are sent together; lastSyncDate is passed as
        // it is, even when null.
        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        // The page's list is flattened, each customer is stored with insertOrUpdate (flatMapSingle
        // runs these concurrently), and the stored items are gathered back into a list whose size
        // drives paging. One failed insert fails the whole page and ends the run.
        disposables.add(customerRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(customer -> customerRepository.insertOrUpdate(customer)
                        .toSingle(() -> customer)
                ).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    // Example: 500 customers on page 1 trigger a request for page 2; 120 on page 2
                    // move on to notes at page 1. An empty page also moves on.
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getCustomersDataFromServer(page + 1);
                    } else {
                        getNotesDataFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Second pull, with the same pattern as customers; a short page hands over to measurements.
     */
    private void getNotesDataFromServer(final int page) {
        logCrashlytics("getNotesDataFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(noteRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(note -> noteRepository.insertOrUpdate(note)
                        .toSingle(() -> note)
                ).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    // Compares the stored count, not the server's total, so every record of a full
                    // page must be inserted before the next page is requested.
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getNotesDataFromServer(page + 1);
                    } else {
                        getMeasurementsFromServerInBackground(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Third pull; a short page hands over to properties.
     */
    private void getMeasurementsFromServerInBackground(final int page) {
        logCrashlytics("getMeasurementsFromServerInBackground: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(measurementRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(measurement -> measurementRepository.insertOrUpdate(measurement)
                        .toSingle(() -> measurement)
                ).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getMeasurementsFromServerInBackground(page + 1);
                    } else {
                        getPropertiesDataFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Fourth pull; a short page hands over to photos.
     */
    private void getPropertiesDataFromServer(final int page) {
        logCrashlytics("getPropertiesDataFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(propertyRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(property -> propertyRepository.insertOrUpdate(property)
                        .toSingle(() -> property)
                ).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getPropertiesDataFromServer(page + 1);
                    } else {
                        getPhotosDataFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Fifth pull; a short page hands over to jobs.
     */
    private void getPhotosDataFromServer(final int page) {
        logCrashlytics("getPhotosDataFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(photoRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(photo -> photoRepository.insertOrUpdate(photo)
                        .toSingle(() -> photo)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getPhotosDataFromServer(page + 1);
                    } else {
                        getActivitiesFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Pulls jobs. Unlike the earlier pulls, it switches to a start-date spec when there has been
     * no previous sync.
     */
    private void getActivitiesFromServer(final int page) {
        logCrashlytics("getActivitiesFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        MapSpecification spec;

        // With a previous sync, the same incremental spec as the other types is used.
        if (lastSyncDate != null) {
            spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        } else {
            // without a previous sync only jobs starting within the last 14 days are fetched
            DateTime dateFrom = DateTime.now().minusDays(14);
            // Example: for a first sync run at time T, dateFrom is T minus 14 days, and only jobs
            // starting after it are requested, still 500 per page.
            spec = new StartDateAfterMapSpecification(page, DEFAULT_PER_PAGE, dateFrom);
        }

        disposables.add(jobRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(job -> jobRepository.insertOrUpdate(job)
                        .toSingle(() -> job)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    // A short page hands over to expenses.
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getActivitiesFromServer(page + 1);
                    } else {
                        getExpenseListFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Sixth type pulled; a short page hands over to routes.
     */
    private void getExpenseListFromServer(final int page) {
        logCrashlytics("getExpenseListFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(expenseRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(expense -> expenseRepository.insertOrUpdate(expense)
                        .toSingle(() -> expense)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getExpenseListFromServer(page + 1);
                    } else {
                        getRoutesFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Routes are pulled before route items; a short page hands over to route items.
     */
    private void getRoutesFromServer(final int page) {
        logCrashlytics("getRoutesFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(routeRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(route -> routeRepository.insertOrUpdate(route)
                        .toSingle(() -> route)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getRoutesFromServer(page + 1);
                    } else {
                        getRouteItemsFromServer(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Route items use the same 14-day start-date fallback as jobs on a first sync.
     */
    private void getRouteItemsFromServer(final int page) {
        logCrashlytics("getRouteItemsFromServer: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        MapSpecification spec;

        if (lastSyncDate != null) {
            spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        } else {
            // Computed again here, so this bound can be slightly later than the one the job pull
            // used.
            DateTime dateFrom = DateTime.now().minusDays(14);
            spec = new StartDateAfterMapSpecification(page, DEFAULT_PER_PAGE, dateFrom);
        }

        disposables.add(routeItemRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(item -> routeItemRepository.insertOrUpdate(item)
                        .toSingle(() -> item)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getRouteItemsFromServer(page + 1);
                    } else {
                        // A short page hands over to timesheets.
                        getTimesheetsFromServerInBackground(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Timesheet pull with the standard incremental spec; a short page hands over to before/after
     * photos.
     */
    private void getTimesheetsFromServerInBackground(final int page) {
        logCrashlytics("getTimesheetsFromServerInBackground: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(timesheetRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(item -> timesheetRepository.insertOrUpdate(item)
                        .toSingle(() -> item)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getTimesheetsFromServerInBackground(page + 1);
                    } else {
                        getBeforeAfterPhotosInBackground(START_PAGE_INDEX);
                    }
                }, this::finishSync));
    }

    /**
     * Last paginated pull; its completion starts the deletion pass.
     */
    private void getBeforeAfterPhotosInBackground(final int page) {
        logCrashlytics("getBeforeAfterPhotosInBackground: page - " + page);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification spec = new PaginationMapSpecification(page, DEFAULT_PER_PAGE, lastSyncDate);
        disposables.add(beforeAfterPhotoRepository.queryRemote(spec)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(photo -> beforeAfterPhotoRepository.insertOrUpdate(photo)
                        .toSingle(() -> photo)).toList()
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(objects -> {
                    if (objects.size() >= DEFAULT_PER_PAGE) {
                        getBeforeAfterPhotosInBackground(page + 1);
                    } else {
                        // The deletion pass starts only after every pull has finished, so records
                        // fetched above can still be removed by the history entries.
                        getDeletedItems();
                    }
                }, this::finishSync));
    }

    /**
     * Package-private. Asks the history endpoint for deletions of every object type, limited to
     * those after the last sync when there was one, and removes each listed object locally before
     * the push phase starts.
     */
    void getDeletedItems() {
        logCrashlytics("getDeletedItems");

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        MapSpecification spec = new MapSpecification();
        spec.put("object_type", "all_type");

        if (lastSyncDate != null) {
            // Joda's toString gives an ISO 8601 string carrying the local offset chosen in
            // start().
            spec.put("from_timestamp", lastSyncDate.toString());
        }

        // Local deletions run concurrently through flatMapCompletable, and the first failure
        // cancels the rest and ends the run. An empty history list goes straight to the push
        // phase.
        disposables.add(historyItemRepository.query(spec)
                .flatMap(Observable::fromIterable)
                .flatMapCompletable(this::deleteObjectFromLocal)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(
                        this::startSyncFromLocalToServer,
                        this::finishSync)
        );
    }

    /**
     * Maps a history entry's object name to the repository that owns that type and deletes the
     * local row with the entry's object id. Names must match exactly, including case. Unmatched
     * names complete without deleting anything, and a null name throws NullPointerException from
     * the switch, which the stream turns into a run-ending error.
     */
    private Completable deleteObjectFromLocal(HistoryItem historyItem) {
        String objectName = historyItem.getObjectName();
        switch (objectName) {
            case "Property":
                return propertyRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "Photo":
                return photoRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "Note":
                return noteRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "Expense":
                return expenseRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "Measurement":
                return measurementRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "TimeSheet":
                return timesheetRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "BeforeAfterPhoto":
                return beforeAfterPhotoRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "Activity":
                return jobRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "YRoute":
                return routeRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            case "RouteItem":
                return routeItemRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));

            default:
                return Completable.complete();
        }
    }

    /**
     * Push phase. The callback receives this phase's start time before the first local query.
     */
    private void startSyncFromLocalToServer() {
        logCrashlytics("Started local-to-server");

        if (syncCallback != null) {
            syncCallback.onLocalToServerStart(System.currentTimeMillis());
        }

        // Push order is fixed: customers, properties, job status, job start date, notes,
        // measurements, photos, expenses, timesheets, timesheet locations and before/after photos.
        // Posting a customer, property or timesheet rewrites records of types that are pushed
        // later.
        startCustomerSyncToServer();
    }

    /**
     * Loads the customers selected by the not-synced spec, logs their count and handles them
     * concurrently; completion moves on to properties, and any error ends the run.
     */
    private void startCustomerSyncToServer() {
        disposables.add(customerRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Customers to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleCustomer)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startPropertySyncToServer, this::finishSync));
    }

    /**
     * Picks the request from the dirty state: ADDED posts and then propagates the returned
     * customer, UPDATED puts, and every other state is skipped. Both error paths log the request
     * body to Crashlytics and rethrow, so the error still reaches the step's subscriber.
     */
    private Completable handleCustomer(Customer customer) {
        PostCustomerMapSpecification spec = new PostCustomerMapSpecification(customer);
        switch (customer.getDirty()) {
            case ADDED:
                // The post yields the customer as returned by the server, whose id is paired with
                // the local id in the next step.
                return customerRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST customer: " + spec.toMap());
                            return Single.error(error);
                        })
                        .flatMapCompletable(postedObject ->
                                updateCustomerIdForChildObjects(postedObject, customer.getId()));

            case UPDATED:
                return customerRepository.put(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error PUT customer: " + spec.toMap());
                            return Completable.error(error);
                        });

            default:
                return Completable.complete();
        }
    }

    /**
     * Applies an UpdateCustomerIdSpecification built from the posted customer's id and the local
     * id to notes, measurements and properties. Each update waits for the previous one. Example: a
     * customer stored locally as 7 and returned with id 1234 gives the spec (1234, 7).
     */
    private Completable updateCustomerIdForChildObjects(Customer customer, long localId) {
        UpdateCustomerIdSpecification spec = new UpdateCustomerIdSpecification(customer.getId(), localId);
        return Completable.concatArray(
                noteRepository.insertOrUpdate(spec),
                measurementRepository.insertOrUpdate(spec),
                propertyRepository.insertOrUpdate(spec));
    }

    /**
     * Runs after customers, so properties read here already carry what the customer updates wrote;
     * completion moves on to job statuses.
     */
    private void startPropertySyncToServer() {
        disposables.add(propertyRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Properties to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleProperty)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startActivitiesStatusSyncToServer, this::finishSync));
    }

    /**
     * Same shape as customers, plus a DELETED case that removes the property on the server; a post
     * propagates the returned id to child records.
     */
    private Completable handleProperty(Property property) {
        PostPropertyMapSpecification spec = new PostPropertyMapSpecification(property);
        switch (property.getDirty()) {
            case ADDED:
                return propertyRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST property: " + spec.toMap());
                            return Single.error(error);
                        })
                        .flatMapCompletable(postedObject ->
                                updatePropertyIdForChildObjects(postedObject, property.getId()));

            case UPDATED:
                return propertyRepository.put(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error PUT property: " + spec.toMap());
                            return Completable.error(error);
                        });

            case DELETED:
                return propertyRepository.deleteRemote(property);

            default:
                return Completable.complete();
        }
    }

    /**
     * Applies the property-id spec (server id, local id) to notes, before/after photos,
     * measurements and photos in turn; all four types are pushed after this step.
     */
    private Completable updatePropertyIdForChildObjects(Property property, long localId) {
        UpdatePropertyIdSpecification spec = new UpdatePropertyIdSpecification(property.getId(), localId);
        return Completable.concatArray(
                noteRepository.insertOrUpdate(spec),
                beforeAfterPhotoRepository.insertOrUpdate(spec),
                measurementRepository.insertOrUpdate(spec),
                photoRepository.insertOrUpdate(spec));
    }

    /**
     * Package-private. Pushes status changes for the jobs selected by the not-synced spec;
     * completion moves on to start dates.
     */
    void startActivitiesStatusSyncToServer() {
        disposables.add(jobRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Jobs (status) to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleJobStatus)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startActivitiesStartDateSyncToServer, this::finishSync));
    }

    /**
     * Only jobs marked UPDATED send their status; every other state completes without a request.
     */
    private Completable handleJobStatus(Job job) {
        if (job.getDirty() == Dirty.UPDATED) {
            return jobRepository.putJobStatus(job)
                    .onErrorResumeNext(throwable -> processJobStatusError(throwable, job));
        } else {
            return Completable.complete();
        }
    }

    /**
     * Package-private error policy for status pushes. An error whose message contains 422 deletes
     * the local job and lets the sync continue, and a failure of that delete is ignored as well.
     * Any other error, or one with a null message, is rethrown and ends the run.
     */
    Completable processJobStatusError(Throwable throwable, Job job) {
        if (throwable.getMessage() != null && throwable.getMessage().contains("422")) {
            return jobRepository.deleteLocal(job).onErrorResumeNext(t -> Completable.complete());
        } else {
            return Completable.error(throwable);
        }
    }

    /**
     * Uses its own spec to select jobs by start-date dirtiness, separate from the status pass
     * above.
     */
    void startActivitiesStartDateSyncToServer() {
        disposables.add(jobRepository.queryLocal(new GetNotSyncedJobsByStartDateSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Jobs (start date) to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleJobStartDate)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startNoteSyncToServer, this::finishSync));
    }

    /**
     * Only jobs whose start-date flag is UPDATED send a request; the general dirty flag is not
     * consulted here.
     */
    private Completable handleJobStartDate(Job job) {
        if (job.getDirtyStartDate() == DirtyStartDate.UPDATED) {
            return jobRepository.putJobStartDate(job)
                    .onErrorResumeNext(throwable -> processJobStartDateError(throwable, job));
        } else {
            return Completable.complete();
        }
    }

    /**
     * When the message contains 422, the start date is rolled back from the stored backup: the job
     * takes the backup's date, is marked SYNCED with updatedAt set to now, is saved, and then the
     * backup is deleted. A failed backup read becomes an empty stream and completes with nothing
     * changed. Other errors are logged and swallowed, so they do not end the run.
     */
    private Completable processJobStartDateError(Throwable throwable, Job job) {
        if (throwable.getMessage() != null && throwable.getMessage().contains("422")) {
            //restore start_date from the backup
            return jobBackupSqlDataSource.get(job.getId())
                    .toObservable()
                    .onErrorResumeNext((Throwable throwable1) -> Observable.empty())
                    .flatMapSingle(backup -> {
                        // toSingleDefault passes the backup on past the save, so the backup is
                        // deleted only after the restored job has been written; a failed save
                        // skips the delete and ends the run.
                        job.setStartDate(backup.getStartDate());
                        job.setDirtyStartDate(DirtyStartDate.SYNCED);
                        job.setUpdatedAt(DateTime.now());
                        //store the restored job locally
                        return jobRepository.insertOrUpdate(job)
                                .toSingleDefault(backup);
                    })
                    .flatMapCompletable(backup -> jobBackupSqlDataSource.delete(backup));
        } else {
            Log.e("Synchronization", "Error during Job start_date updated: " + throwable.getMessage(), throwable);
            return Completable.complete();
        }
    }

    /**
     * Note step; completion moves on to measurements.
     */
    private void startNoteSyncToServer() {
        disposables.add(noteRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Count of Notes to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleNote)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startMeasurementsSyncToServer, this::finishSync));
    }

    /**
     * ADDED notes are posted with the current user's id and a Base64 encoder, and DELETED notes
     * are sent through a server-side delete spec; other states, UPDATED included, send nothing.
     */
    private Completable handleNote(Note note) {
        switch (note.getDirty()) {
            case ADDED:
                // The user id comes from the profile fetched at the start of this run, not from
                // the constructor argument.
                PostNoteMapSpecification spec = new PostNoteMapSpecification(
                        note, user.getId(), new Base64EncoderImpl());
                return noteRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST note: " + spec.toMap());
                            return Completable.error(error);
                        });

            case DELETED:
                return noteRepository.delete(new DeleteFromServerSpecification(note.getId()));

            default:
                return Completable.complete();
        }
    }

    /**
     * Measurement step; completion moves on to photos.
     */
    private void startMeasurementsSyncToServer() {
        disposables.add(measurementRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Measurements to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleMeasurement)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startPhotoSyncToServer, this::finishSync));
    }

    /**
     * Only ADDED measurements are sent; any other state completes without a request.
     */
    private Completable handleMeasurement(Measurement measurement) {
        switch (measurement.getDirty()) {
            case ADDED:
                PostMeasurementSpecification spec = new PostMeasurementSpecification(measurement);
                return measurementRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST measurement: " + spec.toMap());
                            return Completable.error(error);
                        });

            default:
                return Completable.complete();
        }
    }

    /**
     * Photo step; by now every photo's property reference has passed through
     * updatePropertyIdForChildObjects.
     */
    private void startPhotoSyncToServer() {
        disposables.add(photoRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Photos to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handlePhoto)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startExpensesSyncToServer, this::finishSync));
    }

    /**
     * The spec and its Base64 encoder are built before the switch and shared by POST and PUT;
     * DELETED photos are removed on the server.
     */
    private Completable handlePhoto(Photo photo) {
        PostPhotoSpecification spec = new PostPhotoSpecification(photo, new Base64EncoderImpl());
        switch (photo.getDirty()) {
            case ADDED:
                return photoRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST photo: " + spec.toMap());
                            return Completable.error(error);
                        });

            case UPDATED:
                return photoRepository.put(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error PUT photo: " + spec.toMap());
                            return Completable.error(error);
                        });

            case DELETED:
                return photoRepository.deleteRemote(photo);

            default:
                return Completable.complete();
        }
    }

    /**
     * Expense step; completion moves on to timesheets.
     */
    private void startExpensesSyncToServer() {
        disposables.add(expenseRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Expenses to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleExpense)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startTimeSheetSyncToServer, this::finishSync));
    }

    /**
     * Only ADDED expenses are posted; other states complete without a request.
     */
    private Completable handleExpense(Expense expense) {
        switch (expense.getDirty()) {
            case ADDED:
                PostExpenseMapSpecification spec = new PostExpenseMapSpecification(
                        expense, new Base64EncoderImpl());
                return expenseRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST expense: " + spec.toMap());
                            return Completable.error(error);
                        });

            default:
                return Completable.complete();
        }
    }

    /**
     * Timesheet step; completion moves on to timesheet locations.
     */
    private void startTimeSheetSyncToServer() {
        disposables.add(timesheetRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Timesheets to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleTimesheet)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startTimesheetLocationSyncToServer, this::finishSync));
    }

    /**
     * ADDED timesheets are posted, and then their locations are updated with the server id. This
     * comes before the location step, which reads the locations afterwards.
     */
    private Completable handleTimesheet(Timesheet timesheet) {
        switch (timesheet.getDirty()) {
            case ADDED:
                PostTimesheetMapSpecification spec =
                        new PostTimesheetMapSpecification(timesheet);
                return timesheetRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST timesheet: " + spec.toMap());
                            return Single.error(error);
                        })
                        .flatMapCompletable(postedObject ->
                                updateTimesheetIdForChildObjects(postedObject, timesheet.getId()));

            default:
                return Completable.complete();
        }
    }

    /**
     * concatArray with a single source simply runs that one location update.
     */
    private Completable updateTimesheetIdForChildObjects(Timesheet timesheet, long localId) {
        return Completable.concatArray(
                timesheetLocationRepository.insertOrUpdate(
                        new UpdateTimesheetIdSpecification(timesheet.getId(), localId)));
    }

    /**
     * Each location is first joined with its local timesheet, so that the handler can hold back
     * locations whose timesheet is not yet synced.
     */
    private void startTimesheetLocationSyncToServer() {
        disposables.add(timesheetLocationRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("Timesheet locations to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMap(this::appendTimesheetToLocation)
                .flatMapCompletable(this::handleTimesheetLocation)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(this::startBeforeAfterPhotosSyncToServer, this::finishSync));
    }

    /**
     * Loads the location's timesheet by id and attaches it. If the lookup fails, the location is
     * dropped from this run instead of ending it, and it is not sent.
     */
    private Observable<TimesheetLocation> appendTimesheetToLocation(TimesheetLocation location) {
        return timesheetRepository.getLocal(location.getTimesheetId())
                .toObservable()
                .onErrorResumeNext((Throwable throwable) -> Observable.empty())
                .map(timesheet -> {
                    location.setTimesheet(timesheet);
                    return location;
                });
    }

    /**
     * A location with no attached timesheet is not held back; only a non-null timesheet in a state
     * other than SYNCED skips it, for instance one marked UPDATED, which the timesheet step never
     * sends.
     */
    private Completable handleTimesheetLocation(TimesheetLocation timesheetLocation) {
        // locations are posted only once their timesheet is synced
        if (timesheetLocation.getTimesheet() != null &&
                timesheetLocation.getTimesheet().getDirty() != Dirty.SYNCED) {
            return Completable.complete();
        }

        // Only ADDED locations are posted; other states complete without a request.
        switch (timesheetLocation.getDirty()) {
            case ADDED:
                PostTimesheetLocationSpecification spec =
                        new PostTimesheetLocationSpecification(timesheetLocation);
                return timesheetLocationRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST location: " + spec.toMap());
                            return Completable.error(error);
                        });

            default:
                return Completable.complete();
        }
    }

    /**
     * Last push step. Its completion finishes the run as a success, and null is cast to Throwable
     * so that the one-argument overload is chosen.
     */
    private void startBeforeAfterPhotosSyncToServer() {
        disposables.add(beforeAfterPhotoRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(syncedObjects -> {
                    logCrashlytics("BeforeAfter photos to sync: " + syncedObjects.size());
                    return Observable.fromIterable(syncedObjects);
                })
                .flatMapCompletable(this::handleBeforeAfterPhoto)
                .subscribeOn(getWorkerThread())
                .observeOn(getMainThread())
                .subscribe(() -> finishSync((Throwable) null), this::finishSync));
    }

    /**
     * Same shape as photos: POST for ADDED, PUT for UPDATED, and every other state is skipped.
     */
    private Completable handleBeforeAfterPhoto(BeforeAfterPhoto object) {
        PostBeforeAfterPhotoSpecification spec = new PostBeforeAfterPhotoSpecification(
                object, new Base64EncoderImpl());
        switch (object.getDirty()) {
            case ADDED:
                return beforeAfterPhotoRepository.post(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error POST beforeafter: " + spec.toMap());
                            return Completable.error(error);
                        });

            case UPDATED:
                return beforeAfterPhotoRepository.put(spec)
                        .onErrorResumeNext(error -> {
                            logCrashlytics("Error PUT beforeafter: " + spec.toMap());
                            return Completable.error(error);
                        });

            default:
                return Completable.complete();
        }
    }

    private void addSyncObjectData(Long syncId, String objectName, Long objectId, String content, Integer status) {
        SyncObjectData syncObjectData = new SyncObjectData();
        syncObjectData.setSyncId(syncId);
        syncObjectData.setObjectType(objectName);
        syncObjectData.setObjectId(objectId);
        syncObjectData.setConflictContent(content);
        syncObjectData.setObjectStatus(status);
    }

    public void setSyncObjectDataDao(SyncObjectDataDao syncObjectDataDao) {

    }

    /**
     * Every exception thrown by Crashlytics is caught, so logging cannot interrupt a sync step.
     */
    private void logCrashlytics(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Exception ignore) {
            
        }
    }

    /**
     * Default ending for errors coming from streams, which are recorded in Crashlytics as
     * non-fatal exceptions.
     */
    private void finishSync(Throwable throwable) {
        finishSync(throwable, true);
    }

    /**
     * Single exit of a run. With an error, it logs details, records the exception when asked,
     * writes status 5, clears the flag and calls the callback with the error. With null, status 2
     * is set, but the row is written only after the final property update. If that update fails,
     * this method runs again with its error and writes status 5 instead.
     */
    private void finishSync(Throwable throwable, boolean reportToCrashlytics) {
        // Disposes every step still in flight. clear() keeps the composite usable, so the success
        // path can still add its last subscription below.
        disposables.clear();

        // The finish time is taken once, before the outcome-specific work, so a success followed
        // by a failed final update keeps the later retake from the second call.
        syncData.setFinishTime(System.currentTimeMillis());

        if (throwable != null) {
            Log.d("Synchronization", throwable.getMessage(), throwable);
            logCrashlytics("Synchronization error: " + throwable.getClass().getSimpleName() +
                    ", message: " + throwable.getMessage());
            // The cached user is logged for context when present; an empty cache just skips that
            // line.
            Optional<User> cachedUser = userInteractor.getCachedUser();
            cachedUser.ifPresent(user -> logCrashlytics("User: id - " + user.getId() + ", roleType - " + user.getRoleType()));

            // Offline endings pass false here and so are not recorded as exceptions.
            if (reportToCrashlytics) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }

            syncData.setSyncStatus(5);
            syncHistoryDataDao.update(syncData);

            isSyncInProgress = false;

            if (syncCallback != null) {
                Log.d("My", "SYNC ENDED: " + new DateTime(syncStartTimestamp));
                syncCallback.onLocalToServerEnd(user, syncData.getSyncStatus(), syncStartTimestamp, throwable);
            }
        } else {
            syncData.setSyncStatus(2);

            // Runs UpdateNotGeoCodedSqlSpecification on properties as the last step of a
            // successful run, before the history row and the callback are updated.
            disposables.add(propertyRepository.insertOrUpdate(new UpdateNotGeoCodedSqlSpecification())
                    .subscribeOn(getWorkerThread())
                    .observeOn(getMainThread())
                    .subscribe(
                            () -> {
                                syncHistoryDataDao.update(syncData);

                                isSyncInProgress = false;

                                if (syncCallback != null) {
                                    Log.d("My", "SYNC ENDED: " + new DateTime(syncStartTimestamp));
                                    syncCallback.onLocalToServerEnd(user, syncData.getSyncStatus(), syncStartTimestamp, null);
                                }
                            },
                            throwable1 -> finishSync(throwable1)));
        }
    }

    /**
     * Only clears the flag. Requests already running finish, and the next pull step or
     * getDeletedItems returns without calling finishSync. A run already in its push phase carries
     * on to its end.
     */
    public void stopIfProcessing() {
        isSyncInProgress = false;
    }

}
