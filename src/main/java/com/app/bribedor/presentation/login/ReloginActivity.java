/*
 * Shows a re-login form, with a token-expired toast, and pre-fills the email from the cached user.
 * A successful relogin for the same user id just closes the screen. A different account causes
 * local data to be wiped while the new access token is kept, then a sync is scheduled and the
 * screen waits behind the progress dialog. When that sync finishes, onBackgroundSyncFinished
 * either opens MainActivity in a fresh task or, on failure, logs out again. isReloginStarted makes
 * sync completions that happen before any relogin attempt do nothing.
 */
package com.app.bribedor.presentation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.ActivityReloginBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.dialogs.CustomProgressDialog;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.sync.SyncManager;
import com.app.bribedor.sync.Synchronization;
import com.app.bribedor.utils.CookieUtils;
import com.app.bribedor.utils.PreferenceCleaner;
import com.app.bribedor.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribedor.data.common.event.UnauthorizedEvent;
import com.bribedor.domain.user.exception.LoginException;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.model.User;

import javax.inject.Inject;

public class ReloginActivity extends BaseActivity {

    private ActivityReloginBinding binding;
    private CustomProgressDialog progressDialog;
    /**
     * The flag is set when a relogin request starts and is never cleared; onBackgroundSyncFinished
     * ignores completions while it is false.
     */
    private boolean isReloginStarted = false;

    @Inject
    UserInteractor userInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_relogin);

        initializeUI(binding);

        Toast.makeText(this, R.string.toast_message_token_expired, Toast.LENGTH_SHORT).show();
    }

    private void initializeUI(ActivityReloginBinding binding) {
        progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));
        // The email is pre-filled only when a cached user exists; otherwise the field stays empty.
        userInteractor.getCachedUser().ifPresent(user -> binding.edtEmail.setText(user.getEmail()));
        binding.btnLogin.setOnClickListener(v -> login());
    }

    /**
     * Validation follows the same order as LogInActivity.doLogin: email, then password, then
     * connectivity, each with an early return and toast.
     */
    private void login() {
        String email = binding.edtEmail.getText().toString();
        if (email.equals("")) {
            Toast.makeText(this, R.string.valid_msg_input_email, Toast.LENGTH_SHORT).show();
            return;
        }

        String password = binding.edtPassword.getText().toString();
        if (password.equals("")) {
            Toast.makeText(this, R.string.valid_msg_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Utils.isConnected(this)) {
            showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.edtPassword.getWindowToken(), 0);
        }
        relogin(email, password);
    }

    private void relogin(String email, String password) {
        isReloginStarted = true;
        showProgressDialog();

        userInteractor.relogin(email, password, user -> {
            // Same account: the token was refreshed, and finishing returns to whatever screen lay
            // beneath this one.
            if (isUserTheSame(user)) {
                dismissProgressDialog();
                showToast("Token updated", Toast.LENGTH_SHORT);
                finish();
            } else {
                // The token is read before logout and saved again after it, so the new session
                // survives the wipe; if no token is present, an empty string is saved.
                String accessToken = userInteractor.getAccessToken().orElse("");
                logout();
                userInteractor.saveAccessToken(accessToken);
                SyncManager.getInstance().schedulePeriodicSync(ReloginActivity.this, user.getBackgroundSyncFrequencyInHours(), true);
                // The dialog stays up until onBackgroundSyncFinished handles the scheduled sync.
                showProgressDialog();
            }
        }, exception -> {
            // Unlike the login screen, a failed relogin does not wipe local data; non-login errors
            // show the raw exception message for longer.
            dismissProgressDialog();
            if (exception.getThrowable() instanceof LoginException) {
                showToast(getString(R.string.err_msg_invalid_login_info), Toast.LENGTH_SHORT);
            } else {
                showToast(exception.getThrowable().getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private boolean isUserTheSame(User user) {

        User cachedUser = userInteractor.getCachedUser().orElse(null);
        // With no cached user this returns false, so a missing cache is handled as a different
        // account.
        if (cachedUser != null) {
            return user.getId() == cachedUser.getId();
        }
        return false;
    }

    @Override
    public void onBackgroundSyncFinished() {
        super.onBackgroundSyncFinished();

        dismissProgressDialog();

        Synchronization.getLastSyncHistory().ifPresent(lastSync -> {
            // This ignores syncs that finish before the user has submitted a relogin.
            if (!isReloginStarted) {
                return;
            }

            // handle finished sync; status 5 means the sync failed
            if (lastSync.getSyncStatus() == 5) {
                FirebaseCrashlytics.getInstance().log("Initial sync failed!");

                logout();

                showToast(getString(R.string.sync_failed_with_errors), Toast.LENGTH_SHORT);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing task's activities, so MainActivity
                // starts alone rather than on top of screens from the previous account.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onUnauthorizedEvent(UnauthorizedEvent event) {
        // don't handle Unauthorized event on the re-login screen
    }

    private void showProgressDialog() {
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * This reset clears cookies, preferences and all tables and then logs out; it runs on an
     * account switch and after a failed sync.
     */
    private void logout() {
        CookieUtils.clear();
        PreferenceCleaner.clear(this);
        BribedorApp.getInstance().getDbHelper().truncateAllTables(BribedorApp.getInstance().getDatabase());
        userInteractor.logOut();
    }
}
