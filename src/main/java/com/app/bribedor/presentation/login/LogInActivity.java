/*
 * Runs the app's start screen: a logo fade gates a start-up decision, after which either an
 * existing session is entered or local data is wiped and the login form slides into view. A login
 * calls UserInteractor.logIn, and on success enterApp goes straight to MainActivity when a
 * previous sync date exists; otherwise it schedules periodic sync and pushes TutorialFragment onto
 * the back stack. Completion of that sync arrives through the BaseActivity callback
 * onBackgroundSyncFinished, which records it in isSyncFinished. A back-stack listener uses that
 * flag when the tutorial is popped, so the outcome depends on whether the user closes the tutorial
 * before or after the sync completes.
 */
package com.app.bribedor.presentation.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.WorkInfo;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.ActivityLoginBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.dialogs.CustomProgressDialog;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.tutorial.TutorialFragment;
import com.app.bribedor.sync.SyncManager;
import com.app.bribedor.sync.Synchronization;
import com.app.bribedor.utils.CookieUtils;
import com.app.bribedor.utils.PreferenceCleaner;
import com.app.bribedor.utils.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribedor.data.common.event.UnauthorizedEvent;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.exception.LoginException;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.model.User;

import java.util.logging.Logger;

import javax.inject.Inject;

public class LogInActivity extends BaseActivity {

    private static final Logger logger = Logger.getLogger(LogInActivity.class.getSimpleName());

    private ActivityLoginBinding binding;
    private CustomProgressDialog progressDialog;
    /**
     * Only onBackgroundSyncFinished sets this flag, and it never goes back to false; the
     * back-stack listener reads it to choose between waiting behind the progress dialog and
     * routing onward.
     */
    private boolean isSyncFinished = false;

    @Inject
    UserInteractor userInteractor;

    @Inject
    AppPreferences appPreferences;

    @Inject
    SchedulerProvider schedulerProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before initializeUI, because the animation and click callbacks set
        // up there use userInteractor and appPreferences.
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        initializeUI();
    }

    @Override
    public void onBackgroundSyncStateChanged(WorkInfo.State state) {
        super.onBackgroundSyncStateChanged(state);
    }

    @Override
    public void onBackgroundSyncFinished() {
        super.onBackgroundSyncFinished();

        // The flag is set before the history lookup, so a later tutorial pop proceeds even when no
        // sync history record exists and nothing else happens here.
        isSyncFinished = true;

        dismissProgressDialog();

        Synchronization.getLastSyncHistory().ifPresent(lastSync -> {
            // handle finished sync; status 5 means the sync failed
            if (lastSync.getSyncStatus() == 5) {
                FirebaseCrashlytics.getInstance().log("Initial sync failed!");

                // A failed first sync wipes cookies, preferences and tables and logs out, then
                // leaves the user on this screen with a toast.
                clearApplicationMemory();

                showToast(getString(R.string.sync_failed_with_errors), Toast.LENGTH_SHORT);
            } else {
                // If no tutorial is on screen the user goes straight to MainActivity; otherwise
                // the decision is handed to the fragment.
                TutorialFragment fragment = (TutorialFragment) getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG);
                if (fragment == null) {
                    goToMainActivity();
                } else {
                    fragment.openAppOnDoneClicked();
                }
            }
        });
    }

    private void initializeUI() {

        progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));

        // This runs on every back-stack change. A count of zero means the tutorial was popped,
        // because enterApp adds the only back-stack entry in this class.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (isSyncFinished) {

                    User user = BribedorApp.getInstance().getCachedUser().orElse(null);
                    if (user != null) {
                        goToMainActivity();
                    } else {
                        clearApplicationMemory();

                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.layoutBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The sync is still running, so the dialog stays up until
                    // onBackgroundSyncFinished dismisses it and routes the user.
                    showProgressDialog();
                }
            }
        });

        // The start-up decision waits until the 1500 ms logo fade ends.
        initAnimation(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                User currentUser = BribedorApp.getInstance().getCachedUser().orElse(null);
                SyncHistoryData lastSyncHistory = Synchronization.getLastSyncHistory().orElse(null);
                // Both a cached user and a sync history record are required to enter the app; if
                // either is missing, local state is wiped and the login form is shown.
                if (currentUser != null && lastSyncHistory != null) {
                    enterApp(currentUser.getBackgroundSyncFrequencyInHours());
                } else {
                    clearApplicationMemory();
                    showInputFieldsAnimated();
                }
            }
        });

        binding.btnLogin.setOnClickListener(v -> doLogin());
        binding.btnSignup.setOnClickListener(v -> doSignup());
    }

    /**
     * This reset is shared by start-up without a usable session, a failed first sync, and a failed
     * login. It clears cookies, preferences and all database tables, then logs out.
     */
    private void clearApplicationMemory() {
        CookieUtils.clear();
        clearDatabasesAndPreferences();
        userInteractor.logOut();
    }

    private void initAnimation(Animation.AnimationListener listener) {
        // INVISIBLE, not GONE, keeps the layouts measured, because showInputFieldsAnimated relies
        // on layoutContent's height to compute the logo offset.
        binding.layoutContent.setVisibility(View.INVISIBLE);
        binding.layoutBottom.setVisibility(View.INVISIBLE);

        AlphaAnimation animFadeIn = new AlphaAnimation(0.f, 1.0f);
        animFadeIn.setDuration(1500);
        animFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        animFadeIn.setAnimationListener(listener);

        binding.txtLogo.startAnimation(animFadeIn);

    }

    private void clearDatabasesAndPreferences() {
        PreferenceCleaner.clear(this);
        BribedorApp.getInstance().getDbHelper().truncateAllTables(BribedorApp.getInstance().getDatabase());
    }

    // Show login and signup input fields with animation
    private void showInputFieldsAnimated() {
        // Example: with layoutContent 1000 px tall and the logo 200 px, diffHeight is 800 and
        // offset is 200 + 400 = 600, so the logo moves up 600 px. The division is integer
        // division, so odd differences round down.
        int diffHeight = (int) (binding.layoutContent.getHeight() - binding.txtLogo.getHeight());
        int offset = (int) (binding.txtLogo.getHeight() + diffHeight / 2);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, -offset);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setDuration(500);
        // Without fillAfter, the logo would snap back to its original position when the slide
        // ends.
        translate.setFillAfter(true);
        translate.setAnimationListener(new SimpleAnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                // A single fade instance is shared by both layouts, so they appear in step once
                // the logo has finished sliding.
                AlphaAnimation animFadeIn = new AlphaAnimation(0.f, 1.0f);
                animFadeIn.setDuration(500);
                animFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                binding.layoutContent.startAnimation(animFadeIn);
                binding.layoutBottom.startAnimation(animFadeIn);

                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
            }
        });

        binding.txtLogo.startAnimation(translate);
    }

    private void enterApp(int syncFrequency) {
        // A stored last sync date of zero or less is treated as "never synced"; any positive value
        // skips the tutorial and sync setup.
        if (appPreferences.getLastSyncDate() <= 0) {
            if (Utils.isConnected(this)) {
                // The user's sync interval in hours drives the periodic work, and its completion
                // comes back through onBackgroundSyncFinished.
                SyncManager.getInstance().schedulePeriodicSync(this, syncFrequency, true);

                dismissProgressDialog();

                // No tutorial is added once the activity is finishing. commitAllowingStateLoss
                // lets the commit run from a callback after state was saved, and if the
                // transaction throws IllegalStateException the tutorial is simply not shown.
                if (!isFinishing()) {
                    try {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.addToBackStack(null);
                        transaction.add(R.id.frameLayout, new TutorialFragment(), TutorialFragment.TAG);
                        transaction.commitAllowingStateLoss();
                    } catch (IllegalStateException ignored) {
                    }
                }
            } else {
                // Offline with no prior sync: the toast is shown, the form is revealed if still
                // hidden, and the user stays on this screen.
                showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
                if (binding.layoutContent.getVisibility() != View.VISIBLE) {
                    showInputFieldsAnimated();
                }
            }
        } else {
            goToMainActivity();
        }
    }

    private void showProgressDialog() {
        // These guards prevent showing the dialog while finishing and prevent a second show;
        // dismissProgressDialog below mirrors them.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void goToMainActivity() {
        Intent intent = new Intent(LogInActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes the login screen, so pressing back from MainActivity does not return
        // here. The fade transition applies to this switch.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Checks run in order: email, then password, then connectivity, and each returns early with
     * its own toast. Only an exactly empty string is rejected, so whitespace-only input passes.
     */
    private void doLogin() {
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
            // The keyboard is hidden through the password field's window token before the network
            // call starts.
            imm.hideSoftInputFromWindow(binding.edtPassword.getWindowToken(), 0);
        }
        logIn(email, password);
    }

    private void logIn(String email, String password) {
        showProgressDialog();

        // Both callbacks dismiss the dialog first. On success the user id is set for crash
        // reports, the LOGIN analytics event is logged, and enterApp continues with the user's
        // sync interval. On failure local state is wiped either way, and only the toast differs
        // between LoginException and other errors.
        userInteractor.logIn(email, password, (user) -> {
            dismissProgressDialog();

            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
            FirebaseAnalytics.getInstance(LogInActivity.this).logEvent(FirebaseAnalytics.Event.LOGIN, null);

            enterApp(user.getBackgroundSyncFrequencyInHours());
        }, (e) -> {
            e.getThrowable().printStackTrace();

            dismissProgressDialog();

            FirebaseCrashlytics.getInstance().recordException(e.getThrowable());

            if (e.getThrowable() instanceof LoginException) {
                clearApplicationMemory();
                showToast(getString(R.string.err_msg_invalid_login_info), Toast.LENGTH_SHORT);
            } else {
                clearApplicationMemory();
                showToast(getString(R.string.err_msg_server), Toast.LENGTH_SHORT);
            }
        });
    }

    private void doSignup() {
        // The bundled intro page is shown in a dialog. OK opens the sign-up page in the browser,
        // and Cancel only closes the dialog.
        final WebView webView = new WebView(this);
        webView.loadUrl("file:///android_asset/html/intro.htm");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(webView);
        builder.setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
            Utils.goToBrowser(LogInActivity.this, "https://www.gardenledger.example/users/sign_up");
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.btn_label_cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onUnauthorizedEvent(UnauthorizedEvent event) {
        // don't handle Unauthorized event on the login screen
    }

    /**
     * This no-op adapter lets the anonymous listeners above override only onAnimationEnd.
     */
    private static class SimpleAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
