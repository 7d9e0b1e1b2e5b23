/*
 * Shows the sync screen with the cached user's photo and email, the result of the last sync, how
 * long ago the last successful sync happened and the app version, plus a button that starts a
 * sync. updateUI refreshes the view when it is created, when a sync finishes and when background
 * work stops running; while work is RUNNING, a progress bar replaces the status icon. The status
 * comes from Synchronization.getLastSyncHistory and the elapsed time from
 * AppPreferences.getLastSyncDate, so the two labels can reflect different moments.
 */
package com.app.bribedor.presentation.sync;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkInfo;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.FragmentSyncBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.sync.SyncManager;
import com.app.bribedor.sync.Synchronization;
import com.app.bribedor.framework.shared.network.NetworkStateProviderImpl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Optional;

import javax.inject.Inject;

public class SyncFragment extends BaseToolbarFragment implements View.OnClickListener {

    /**
     * Durations in milliseconds, the unit of System.currentTimeMillis: 60,000 ms is one minute and
     * 3,600,000 ms one hour.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;

    private FragmentSyncBinding binding;

    @Inject
    AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Members are injected before the layout is bound because updateUI, reached from
        // initializeUI, reads appPreferences.
        Injector.getInstance().getAppComponent().inject(this);

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sync, container, false);

        // Initialize toolbar event
        initializeToolbar();

        // Initialize UI event
        initializeUI();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSync) {
            onSyncClicked();
        }
    }

    /**
     * Any state other than RUNNING, such as SUCCEEDED or ENQUEUED, hides the progress bar, shows
     * the icon and redraws the full status.
     */
    @Override
    public void onBackgroundSyncStateChanged(WorkInfo.State workState) {
        super.onBackgroundSyncStateChanged(workState);

        // Show the progress while the background sync is running
        boolean isWorkerRunning = workState == WorkInfo.State.RUNNING;

        binding.includedCardViewSync.progressBar.setVisibility(isWorkerRunning ?
                View.VISIBLE : View.INVISIBLE);
        binding.includedCardViewSync.ivStatus.setVisibility(isWorkerRunning ?
                View.INVISIBLE : View.VISIBLE);
        if (isWorkerRunning) {
            binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_processing);
        } else {
            // Not running anymore, update UI.
            updateUI();
        }
    }

    @Override
    protected void onSyncFinished(Throwable throwable) {
        super.onSyncFinished(throwable);
        updateUI();
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent errorEvent) {
        super.handleOnErrorEvent(errorEvent);
        // The raw message of the throwable is shown in a warning dialog after the base handling
        // has run.
        final String errorMessage = errorEvent.getThrowable().getMessage();
        showWarningDialog(errorMessage);
    }

    private void initializeUI() {
        // Initialize permanent UI
        binding.includedCardViewSync.btnSync.setOnClickListener(this);

        // Initialize temporary ui
        updateUI();
    }

    private void updateUI() {
        // Set user data
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
            // Runs only when a cached user exists; a failed photo load falls back to
            // default_user_image, and Glide caches the image on disk.
            Glide.with(getContext()).load(user.getPhotoUrl()).error(R.drawable.default_user_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivUserPhoto);
            binding.tvEmail.setText(user.getEmail());
        });

        // Set sync data
        showSyncStatus();

        // Set app version
        try {
            // Any failure while reading the package info leaves the version text unchanged,
            // because the catch block does nothing.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            binding.tvAppVersion.setText(getString(R.string.text_label_version_with_value, pInfo.versionName));
        } catch (Exception e) {
        }
    }

    private void showSyncStatus() {
        // Obtain the last sync history data, if nothing has executed a sync then
        // inform user that yet to be synced.  Otherwise, update status and time based on data.
        Optional<SyncHistoryData> syncHistory = Synchronization.getLastSyncHistory();
        // With no history the status says not synced, the time label is hidden, and the method
        // returns before any time is computed.
        if (!syncHistory.isPresent()) {
            binding.includedCardViewSync.tvSyncStatus.setText(getString(R.string.not_sync_yet));
            binding.includedCardViewSync.tvSyncTime.setVisibility(View.INVISIBLE);
            return;
        }

        // Only codes 2 and 5 change the status text and icon; any other code leaves them as they
        // were, though the time line below is still refreshed.
        switch (syncHistory.get().getSyncStatus()) {
            case 2: // completed
                binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_completed);
                binding.includedCardViewSync.ivStatus.setImageResource(R.drawable.ic_sync_success);
                binding.includedCardViewSync.ivStatus.setVisibility(View.VISIBLE);
                binding.includedCardViewSync.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 5: // failed with errors
                binding.includedCardViewSync.tvSyncStatus.setText(R.string.sync_failed_with_errors);
                binding.includedCardViewSync.ivStatus.setImageResource(R.drawable.ic_sync_failed);
                binding.includedCardViewSync.ivStatus.setVisibility(View.VISIBLE);
                binding.includedCardViewSync.progressBar.setVisibility(View.INVISIBLE);
                break;
        }

        showLastSuccessfulSyncTime();
    }

    private void showLastSuccessfulSyncTime() {
        // A stored date of 0 or less means no successful sync is recorded, so the time label
        // repeats not_sync_yet.
        if (appPreferences.getLastSyncDate() <= 0) {
            // App hasn't synced once or the synchronization is cleared out
            binding.includedCardViewSync.tvSyncTime.setText(getString(R.string.not_sync_yet));
        } else {
            // Elapsed milliseconds since the stored sync date, turned into text by
            // getLastSyncDiffString.
            long lastSuccessfulSyncDiff = System.currentTimeMillis() - appPreferences.getLastSyncDate();
            binding.includedCardViewSync.tvSyncTime.setText(getLastSyncDiffString(lastSuccessfulSyncDiff));
        }
    }

    /**
     * Buckets the elapsed ms with integer division: 90,000 gives one minute, 150,000 gives 150,000
     * / 60,000 = 2 minutes, 5,400,000 gives one hour and 9,000,000 gives 9,000,000 / 3,600,000 = 2
     * hours; a negative diff falls into the first branch.
     */
    private String getLastSyncDiffString(long diff) {
        if (diff < ONE_MINUTE) {
            return getString(R.string.time_second_ago);
        } else if (diff >= ONE_MINUTE && diff < (2 * ONE_MINUTE)) {
            return getString(R.string.time_minute_ago, 1);
        } else if (diff >= 2 * ONE_MINUTE && diff < ONE_HOUR) {
            return getString(R.string.time_minutes_ago, (diff / ONE_MINUTE));
        } else if (diff >= ONE_HOUR && diff < 2 * ONE_HOUR) {
            return getString(R.string.time_hour_ago, 1);
        } else if (diff >= 2 * ONE_HOUR) {
            return getString(R.string.time_hours_ago, (diff / ONE_HOUR));
        }
        return "";
    }

    /**
     * The network check comes first, so a tap while offline only shows a toast.
     */
    private void onSyncClicked() {
        // Validate network connection
        if (!new NetworkStateProviderImpl(getContext()).isConnected()) {
            showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
            return;
        }

        // Validate current on-going synchronization
        Optional<SyncHistoryData> syncHistory = Synchronization.getLastSyncHistory();
        // Scheduling needs an existing history whose status is not 1; otherwise, including when no
        // history exists, the processing toast is shown. The sync goes through
        // schedulePeriodicSync with the user's background frequency in hours and true, and nothing
        // happens if no user is cached.
        if (syncHistory.isPresent() &&
                syncHistory.get().getSyncStatus() != 1) {
            // Perform sync operation
            BribedorApp.getInstance().getCachedUser().ifPresent(user ->
                    SyncManager.getInstance().schedulePeriodicSync(requireContext(),
                            user.getBackgroundSyncFrequencyInHours(), true));
        } else {
            showToast(getString(R.string.err_msg_sync_processing), Toast.LENGTH_SHORT);
        }
    }

    private void initializeToolbar() {
        setActivityToolbar(binding.toolbar);
        binding.toolbar.setTitle(R.string.navigation_item_sync);
    }
}
