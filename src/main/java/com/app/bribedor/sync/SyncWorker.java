/*
 * Runs one synchronization pass as a WorkManager RxWorker, the job that SyncManager enqueues
 * periodically under UNIQUE_NAME. When the Single is subscribed, createWork injects the preference
 * and time dependencies, builds a Synchronization for the cached user, hands it the sync DAOs over
 * the app database plus every repository and data source it uses, and starts it from the last
 * saved sync time. The work result is decided only in the callback's onLocalToServerEnd, which
 * completes the Single with success or error and broadcasts SYNC_FINISHED; onUserReceived
 * meanwhile broadcasts the user's minimum app version.
 */
package com.app.bribedor.sync;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.Injection;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.consts.Extras;
import com.app.bribedor.consts.IntentActions;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.beforeafter.BeforeAfterInjection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.framework.job.JobInjection;
import com.app.bribedor.framework.measurement.MeasurementInjection;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.photo.PhotoInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.route.RouteInjection;
import com.app.bribedor.framework.shared.network.NetworkStateProviderImpl;
import com.app.bribedor.framework.sync.HistoryItemInjection;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.sqlite.daos.SyncHistoryDataDao;
import com.app.bribedor.sqlite.daos.SyncObjectDataDao;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.user.model.User;

import io.reactivex.Single;

import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class SyncWorker extends RxWorker {

    public static final String UNIQUE_NAME = "sync_worker_unique_name";
    /**
     * Key in the success output Data under which the sync end timestamp is returned.
     */
    public static final String DATA_SYNC_END_TIME = "data_sync_end_time";

    @Inject
    AppPreferences appPreferences;
    @Inject
    DateTimeProvider dateTimeProvider;

    /**
     * Rebuilt on every createWork run.
     */
    private Synchronization synchronization;

    public SyncWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // Setup runs only when WorkManager subscribes, and the emitter is completed from the
        // callback rather than at the end of this block, so the work stays running until
        // onLocalToServerEnd reports.
        return Single.create(emitter -> {
            Timber.d("SyncWorker STARTING!!!");

            // Must come before appPreferences and dateTimeProvider are read below, since this
            // injection is what fills both fields.
            Injector.getInstance().getAppComponent().inject(this);

            // With no cached user, null is passed to Synchronization.
            User user = BribedorApp.getInstance().getCachedUser().orElse(null);
            synchronization = new Synchronization(getApplicationContext(), user);
            // Both sync DAOs wrap the same database instance taken from the application object.
            SQLiteDatabase database = BribedorApp.getInstance().getDatabase();
            synchronization.setSyncHistoryDataDao(new SyncHistoryDataDao(database));
            synchronization.setSyncObjectDataDao(new SyncObjectDataDao(database));
            synchronization.setCustomerRepository(CustomerInjection.getCustomerRepository(getApplicationContext()));
            synchronization.setPropertyRepository(PropertyInjection.provideRepository(getApplicationContext()));
            synchronization.setJobRepository(Injection.getJobRepository(getApplicationContext()));
            synchronization.setNoteRepository(NoteInjection.getNoteRepository(getApplicationContext()));
            synchronization.setExpenseRepository(ExpenseInjection.getExpenseRepository(getApplicationContext()));
            synchronization.setBeforeAfterPhotoRepository(BeforeAfterInjection.provideBeforeAfterPhotoRepository(getApplicationContext()));
            synchronization.setTimesheetRepository(TimeClockInjection.getTimesheetRepository(getApplicationContext()));
            synchronization.setRouteRepository(RouteInjection.getRouteRepository(getApplicationContext()));
            synchronization.setRouteItemRepository(RouteInjection.getRouteItemRepository(getApplicationContext()));
            synchronization.setHistoryItemRepository(HistoryItemInjection.provideHistoryItemRepository());
            synchronization.setMeasurementRepository(MeasurementInjection.getMeasurementRepository(getApplicationContext()));
            synchronization.setPhotoRepository(PhotoInjection.providePhotoRepository(getApplicationContext()));
            synchronization.setTimesheetLocationRepository(TimeClockInjection.provideTimesheetLocationRepository(getApplicationContext()));
            synchronization.setJobBackupSqlDataSource(JobInjection.provideJobBackupSqlDataSource());
            synchronization.setNetworkStateUtil(new NetworkStateProviderImpl(getApplicationContext()));
            synchronization.setSyncCallback(new SimpleSyncCallback() {
                @Override
                public void onUserReceived(User user) {
                    // An employee id of 0 only adds a log line with the user's email to
                    // Crashlytics; the sync continues.
                    if (user.getEmployeeId() == 0) {
                        FirebaseCrashlytics.getInstance().log("Employee id is 0. User email: " + user.getEmail());
                    }
                    // BaseActivity blocks the app when the installed version is below the profile's minimum.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(IntentActions.GET_MIN_ANDROID_APP_VERSION)
                            .putExtra(Extras.MIN_ANDROID_APP_VERSION, user.getMinAndroidAppVersion()));
                }

                @Override
                public void onLocalToServerEnd(User user, int result, long endTimestamp, Throwable error) {
                    switch (result) {
                        // success
                        case 2: {
                            // The company timezone becomes the default for both java.util and
                            // Joda-Time, so later date handling in the process uses it.
                            DateTimeZone timezone = dateTimeProvider.getTimezone(user.getCompanyTimezone());
                            TimeZone.setDefault(timezone.toTimeZone());
                            DateTimeZone.setDefault(timezone);

                            Timber.d("DEFAULT TIMEZONE UPDATED TO: %s", TimeZone.getDefault().getDisplayName());

                            // This end time is what the next run reads back as lastSyncDate and
                            // passes to start, so only this branch advances the starting point.
                            appPreferences.setLastSyncDate(endTimestamp);
                            Data data = new Data.Builder().putLong(DATA_SYNC_END_TIME, endTimestamp).build();
                            Timber.d("Finish sync successfully: %s", data);
                            // The end time also goes out in the work's output Data, and the Single
                            // succeeds.
                            emitter.onSuccess(Result.success(data));
                            break;
                        }
                        // error
                        case 5: {
                            Timber.d("Sync failed");
                            // The error reaches screens through the event bus and also fails the
                            // Single, so WorkManager records this run as failed.
                            BribedorApp.getInstance().getEventBus().post(new ErrorEvent(error));
                            emitter.onError(error);
                            break;
                        }
                        default: {
                            // Any result other than 2 or 5 is reported as an UnknownError, both on
                            // the event bus and as the work failure.
                            UnknownError unknownError = new UnknownError();
                            BribedorApp.getInstance().getEventBus().post(new ErrorEvent(unknownError));
                            emitter.onError(unknownError);
                        }
                    }
                    // Screens reload on this broadcast (BaseFragment.onSyncFinished).
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(new Intent(IntentActions.SYNC_FINISHED).putExtra("sync_error", error));
                }
            });
            // The timestamp saved by the last successful pass decides where this pass starts.
            final long lastSyncDate = appPreferences.getLastSyncDate();
            synchronization.start(lastSyncDate);
        });
    }
}
