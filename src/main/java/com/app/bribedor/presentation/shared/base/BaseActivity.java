/*
 * Base for the app's activities, active only between onResume and onPause: it listens for a local
 * broadcast carrying a minimum app version, subscribes to the event bus and observes sync state.
 * When the broadcast's minimum is above the installed versionCode, a block dialog that cannot be
 * cancelled covers the screen, and a later broadcast with a met minimum hides it again.
 * Unauthorized events open the relogin screen. Error events go to Crashlytics and then to the
 * handleOnErrorEvent hook.
 */
package com.app.bribedor.presentation.shared.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.login.ReloginActivity;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.sync.SyncManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribedor.data.common.event.UnauthorizedEvent;
import com.bribedor.domain.user.interactor.UserInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements SyncManager.SyncStateObserver {
    private final EventBus eventBus = Injection.provideEventBus();

    @Inject
    UserInteractor userInteractor;

    /**
     * Created on first need and then reused, so repeated low-version broadcasts never stack
     * dialogs.
     */
    private AlertDialog blockDialog;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as 0, so any installed version passes and the
            // dialog is hidden. Example: minimum 42 with versionCode 40 gives 40 < 42 and shows
            // the dialog, while versionCode 42 hides it.
            final int minApplicationVersion = intent.getIntExtra("min_android_app_version", 0);
            try {
                int applicationVersion = BaseActivity.this.getPackageManager().getPackageInfo(
                        BaseActivity.this.getPackageName(), 0
                ).versionCode;

                if (applicationVersion < minApplicationVersion) {
                    showBlockDialog();
                } else {
                    hideBlockDialog();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so userInteractor is set before a subclass's onCreate
        // continues past its own super call.
        Injector.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.app.bribedor.GET_MIN_ANDROID_APP_VERSION");
        // Each registration here has a matching removal in onPause. EventBus throws when an object
        // registers twice, so the two lists must stay balanced.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
        eventBus.register(this);
        SyncManager.getInstance().registerBackgroundWorkObserver(this, this);
        SyncManager.getInstance().addSyncStateObserver(this);
    }

    @Subscribe
    public void onUnauthorizedEvent(UnauthorizedEvent event) {
        startActivity(new Intent(this, ReloginActivity.class));
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // The exception is recorded before the hook runs, so subclasses that override
        // handleOnErrorEvent need not report it again.
        FirebaseCrashlytics.getInstance().recordException(event.getThrowable());

        handleOnErrorEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        eventBus.unregister(this);
        SyncManager.getInstance().unregisterBackgroundWorkObserver(this);
        SyncManager.getInstance().removeSyncStateObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to each non-null fragment, so fragments that asked for permissions
        // through this activity still get the answer.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    protected void showToast(String message, int duration) {
        // No toast once the activity is finishing, so late callbacks don't show messages for a
        // closing screen.
        if (!isFinishing()) {
            Toast.makeText(this, message, duration).show();
        }
    }

    private void showBlockDialog() {
        if (blockDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Back presses and outside taps cannot close it; only hideBlockDialog does.
            alertDialogBuilder.setMessage(R.string.block_dialog_message).setCancelable(false);
            blockDialog = alertDialogBuilder.create();
            blockDialog.show();
        } else if (!blockDialog.isShowing()) {
            blockDialog.show();
        }
    }

    private void hideBlockDialog() {
        if (blockDialog != null && blockDialog.isShowing()) {
            blockDialog.dismiss();
        }
    }

    /**
     * Hook for subclasses. It does nothing by default.
     */
    protected void handleOnErrorEvent(ErrorEvent event) {}

    /**
     * Empty, so subclasses override only the sync callbacks they need.
     */
    @Override
    public void onBackgroundSyncStateChanged(WorkInfo.State state) {}

    @Override
    public void onBackgroundSyncFinished() {}
}
