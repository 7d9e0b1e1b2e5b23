/*
 * Base for the app's fragments, active between onResume and onPause: it subscribes to the event
 * bus, listens for a local sync-finished broadcast and observes sync state. The broadcast may
 * carry a serializable sync error. onSyncFinished turns that error into a warning dialog only when
 * it is a TimeoutException, and subclasses can override that method. Error events are logged, the
 * cached user's id and company time go to the Crashlytics log, the exception is recorded, and then
 * the handleOnErrorEvent hook runs.
 */
package com.app.bribedor.presentation.shared.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.sync.SyncManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment implements SyncManager.SyncStateObserver {
	private EventBus eventBus = Injection.provideEventBus();

	public EventBus getEventBus() {
		return eventBus;
	}

	@Override
	public void onResume() {
		super.onResume();
		eventBus.register(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.app.bribedor.SYNC_FINISHED");
		// Registered here and removed in onPause, so a sync result broadcast while the fragment is
		// paused is missed, not queued.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);
		SyncManager.getInstance().addSyncStateObserver(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);

		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
		SyncManager.getInstance().removeSyncStateObserver(this);
	}

	protected void setTitle(int resId) {
		try {
			// A host that is not an AppCompatActivity throws ClassCastException. It is swallowed,
			// so the title simply stays unchanged.
			ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle(resId);
			}
		} catch (ClassCastException e) {

		}
	}

	public void showWarningDialog(String message) {
		// No dialog is shown when the fragment has no context. The empty OK handler still closes
		// the dialog, since AlertDialog dismisses itself on button clicks.
		if (getContext() != null) {
			new AlertDialog.Builder(getContext())
					.setTitle(R.string.warning)
					.setMessage(message)
					.setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
					})
					.show();
		}
	}

	@Subscribe
	public void onError(ErrorEvent event) {
		Log.e(BaseFragment.class.getSimpleName(), event.getThrowable().getMessage(), event.getThrowable());

		// The user context is logged before recordException, so it is attached to the same report.
		// The step is skipped when no user is cached.
		BribedorApp.getInstance().getCachedUser().ifPresent(
				userEntity -> FirebaseCrashlytics.getInstance().log(
						"User {id: " + userEntity.getId() + ", company_current_time: " + userEntity.getCompanyCurrentTime() + "}"
				));

		FirebaseCrashlytics.getInstance().recordException(event.getThrowable());

		handleOnErrorEvent(event);
	}

	protected void showToast(String message, int duration) {
		// Both overloads do nothing unless the fragment is added and has a context.
		if (isAdded() && getContext() != null) {
			Toast.makeText(getContext(), message, duration).show();
		}
	}

	protected void showToast(int messageResourceId, int duration) {
		if (isAdded() && getContext() != null) {
			Toast.makeText(getContext(), messageResourceId, duration).show();
		}
	}

	protected void handleOnErrorEvent(ErrorEvent event) {}

	/**
	 * Returns false unless a subclass overrides it.
	 */
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onBackgroundSyncStateChanged(WorkInfo.State state) {}

	@Override
	public void onBackgroundSyncFinished() {}

	protected void onSyncFinished(Throwable throwable) {
		// Example: a sync that fails with TimeoutException shows the timeout warning, while null
		// or any other throwable type shows nothing.
		if (throwable != null && getContext() != null && throwable instanceof TimeoutException) {
			new AlertDialog.Builder(getContext())
					.setTitle(R.string.warning)
					.setMessage(R.string.message_timeout_exception_during_sync)
					.setPositiveButton(R.string.btn_label_ok, ((dialog, which) -> dialog.dismiss()))
					.show();
		}
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			String action = intent.getAction();

			if ("com.app.bribedor.SYNC_FINISHED".equals(action)) {
				// A missing extra yields null, which onSyncFinished treats as no error.
				Throwable throwable = (Throwable) intent.getSerializableExtra("sync_error");
				onSyncFinished(throwable);
			}
		}
	};
}
