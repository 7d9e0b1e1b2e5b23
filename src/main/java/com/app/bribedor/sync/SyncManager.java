/*
 * Schedules the periodic background sync through WorkManager and relays the sync worker's state to
 * in-app listeners. The single instance from getInstance holds a list of SyncStateObserver
 * listeners. registerBackgroundWorkObserver attaches one LiveData observer to the work tagged
 * PERIODIC_WORKER_TAG, and every WorkInfo update it receives is forwarded to each listener, with a
 * separate finished event when the worker goes from running back to enqueued. schedulePeriodicSync
 * saves the interval in AppPreferences and enqueues the tagged work that this observer watches.
 */
package com.app.bribedor.sync;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.app.bribedor.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SyncManager {

    /**
     * Unique tag for background worker periodic requests.
     */
    private static final String PERIODIC_WORKER_TAG = "bribedor_periodic_worker_tag";

    public interface SyncStateObserver {
        void onBackgroundSyncStateChanged(WorkInfo.State syncState);

        void onBackgroundSyncFinished();
    }

    private static SyncManager instance;
    private final List<SyncStateObserver> syncStateObservers = new ArrayList<>();
    private WorkInfo.State syncWorkerPreviousState;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public void registerBackgroundWorkObserver(Context context, LifecycleOwner lifecycleOwner) {
        // The same observer instance is used here and in unregisterBackgroundWorkObserver so
        // removeObserver can find it; bound to lifecycleOwner, LiveData also drops it when that
        // owner is destroyed.
        WorkManager.getInstance(context.getApplicationContext())
                .getWorkInfosByTagLiveData(PERIODIC_WORKER_TAG)
                .observe(lifecycleOwner, backgroundWorkObserver);
    }

    public void unregisterBackgroundWorkObserver(Context context) {
        WorkManager.getInstance(context.getApplicationContext())
                .getWorkInfosByTagLiveData(PERIODIC_WORKER_TAG)
                .removeObserver(backgroundWorkObserver);
    }

    public void addSyncStateObserver(SyncStateObserver observer) {
        // Duplicates are not checked, so an observer added twice is notified twice and needs two
        // removals.
        syncStateObservers.add(observer);
    }

    public void removeSyncStateObserver(SyncStateObserver observer) {
        int index = syncStateObservers.indexOf(observer);
        if (index > -1) {
            syncStateObservers.remove(index);
        }
    }

    public void schedulePeriodicSync(Context context, int syncFrequency, boolean replace) {
        AppPreferences preferences = new AppPreferences(context);
        // Example: with 4 stored, a call with 0 and replace false becomes 4, equals the stored
        // value and enqueues nothing; a call with 6 saves 6 and re-enqueues the work.
        if (syncFrequency == 0) {
            syncFrequency = 4;
        }
        boolean isFrequencyChanged = syncFrequency > 0 && syncFrequency != preferences.getSyncFrequency();
        if (isFrequencyChanged || replace) {
            preferences.setSyncFrequency(syncFrequency);

            // REPLACE cancels work already enqueued under SyncWorker.UNIQUE_NAME, so a new
            // interval supersedes the old schedule rather than adding a second one.
            ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SyncWorker.class, syncFrequency, TimeUnit.HOURS)
                    .addTag(PERIODIC_WORKER_TAG).build();
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueueUniquePeriodicWork(SyncWorker.UNIQUE_NAME, policy, periodicWorkRequest);

            Timber.d("Start periodic sync with frequency: %d, policy: %s", syncFrequency, policy);
        }
    }

    private void notifySyncStateChanged(WorkInfo.State syncState) {
        for (int i = 0; i != syncStateObservers.size(); i++) {
            syncStateObservers.get(i).onBackgroundSyncStateChanged(syncState);
        }
    }

    private void notifySyncFinished() {
        for (int i = 0; i != syncStateObservers.size(); i++) {
            syncStateObservers.get(i).onBackgroundSyncFinished();
        }
    }

    private final Observer<List<WorkInfo>> backgroundWorkObserver = (workInfos) -> {
        if (workInfos.size() > 0) {
            // Only the first WorkInfo for the tag is read.
            WorkInfo.State syncWorkerState = workInfos.get(0).getState();
            notifySyncStateChanged(syncWorkerState);

            // Periodic work goes back to ENQUEUED after each run. Example: updates ENQUEUED,
            // RUNNING, ENQUEUED give three state callbacks and one finished callback on the third;
            // the previous state starts null, so the first update never counts as a finish.
            if (syncWorkerPreviousState == WorkInfo.State.RUNNING
                    && syncWorkerState == WorkInfo.State.ENQUEUED) {
                notifySyncFinished();
            }

            syncWorkerPreviousState = syncWorkerState;
        }
    };
}
