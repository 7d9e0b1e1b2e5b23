/*
 * Covers the launcher at start and during sign-in. A cached user with no sync history is wiped,
 * and a session without a completed sync waits for the network. A valid sign-in shows the tutorial
 * while the first sync runs and then opens main, and a failed first sync wipes the session. The
 * package-visible helpers openForm, logIn, toast and goOffline are also used by SessionTest. Tests
 * that need bad server data store it on the stub server before the form is opened.
 */
package com.app.bribedor;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.app.bribedor.dialogs.CustomProgressDialog;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.tutorial.TutorialFragment;
import com.app.bribedor.sqlite.daos.SyncHistoryDataDao;
import com.app.bribedor.sync.Synchronization;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and routing, sign-in with the first sync behind the tutorial, the sign-up link. */
public class SignInTest extends AppTestCase {

    /** The launcher after its logo fade, with the form shown. */
    static LogInActivity openForm() {
        // setup runs create, start and resume. The form only shows after the logo fade, so this
        // waits until layoutContent is visible.
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        return activity;
    }

    static void logIn(LogInActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    static String toast() {
        // Returns null when no toast has been shown yet. Conditions call equals on a constant
        // string, so they need no null check.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    static void goOffline() {
        // Clearing the active network info makes the ConnectivityManager report no network.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void aCachedUserWithoutSyncHistoryIsWipedAndTheFormShows() {
        signIn();
        sync();
        // Deleting every sync_history row while the user and token stay cached sets up the case
        // that start is expected to wipe.
        app().getDatabase().delete("sync_history", null, null);
        // The language is set before opening so the test can check that the wipe keeps it.
        new AppPreferences(app()).setLanguage("es");
        openForm();
        // Jobs and customers must both be empty, so their sum is zero.
        assertEquals(0, MainShellTest.rows("jobs") + MainShellTest.rows("customers"));
        assertEquals(0, new AppPreferences(app()).getLastSyncDate());
        assertFalse(app().getCachedUser().isPresent());
        assertEquals("", Hawk.get("access_token"));
        assertEquals("es", new AppPreferences(app()).getLanguage());
    }

    @Test
    public void aSessionWithoutACompletedSyncWaitsForTheNetwork() {
        signIn();
        // A default-constructed SyncHistoryData row becomes the latest history entry.
        new SyncHistoryDataDao(app().getDatabase()).insert(new SyncHistoryData());
        goOffline();
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        idleUntil(() -> app().getString(R.string.err_msg_no_internet).equals(toast()));
        // Offline, nothing is started and the user stays cached, and the form still appears
        // afterwards.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(app().getCachedUser().isPresent());
        idleUntil(() -> activity.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signInRunsTheFirstSyncBehindTheTutorialThenOpensMain() {
        LogInActivity activity = openForm();
        logIn(activity, EMAIL, PASSWORD);
        // The tutorial fragment shows up while the first sync is still running behind it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG) != null);
        String token = Hawk.get("access_token");
        JsonObject profile = server.lastRequest("/api/v1/user_profile.json");
        assertEquals(token, profile.get("authorization").getAsString());
        assertEquals("113", profile.getAsJsonObject("query").get("android_version_id").getAsString());
        assertEquals(EMAIL, app().getCachedUser().get().getEmail());

        View done = activity.findViewById(R.id.btnDone);
        // The progress bar becoming INVISIBLE marks the end of the sync, and the last history
        // status of 2 confirms it.
        idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE);
        assertEquals(2, Synchronization.getLastSyncHistory().get().getSyncStatus());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneBeforeTheSyncEndsWaitsBehindTheProgressDialog() {
        LogInActivity activity = openForm();
        logIn(activity, EMAIL, PASSWORD);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG) != null);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        activity.findViewById(R.id.btnDone).performClick();
        // Drains the main looper so the dialog that Done opens exists before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Done before the sync ends shows a CustomProgressDialog, and main only starts
        // after the sync.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peek leaves the intent in place for the get on the next line.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFirstSyncWipesTheSession() {
        // A customer whose updated_at is not a date is expected to make the first sync end with
        // errors.
        JsonObject broken = new JsonObject();
        broken.addProperty("contact_first_name", "Broken");
        broken.addProperty("updated_at", "soon");
        server.store("customers", broken);
        LogInActivity activity = openForm();
        logIn(activity, EMAIL, PASSWORD);
        idleUntil(() -> app().getString(R.string.sync_failed_with_errors).equals(toast()));
        assertFalse(app().getCachedUser().isPresent());
        assertEquals("", Hawk.get("access_token"));
    }

    @Test
    public void theFormChecksItsInputAndShowsRefusals() {
        LogInActivity activity = openForm();
        // Empty email and empty password are checked before any request, so each toast is read
        // right away.
        logIn(activity, "", PASSWORD);
        assertEquals(app().getString(R.string.valid_msg_input_email), toast());
        logIn(activity, EMAIL, "");
        assertEquals(app().getString(R.string.valid_msg_input_password), toast());

        logIn(activity, EMAIL, "wrong");
        idleUntil(() -> app().getString(R.string.err_msg_invalid_login_info).equals(toast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(app().getCachedUser().isPresent());

        // Offline, the no-internet toast appears at once without idling.
        goOffline();
        logIn(activity, EMAIL, PASSWORD);
        assertEquals(app().getString(R.string.err_msg_no_internet), toast());
    }

    @Test
    public void signUpShowsTheNoticeThenOpensTheSignUpPage() {
        LogInActivity activity = openForm();
        activity.findViewById(R.id.btnSignup).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the notice and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnSignup).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The notice shows a bundled HTML page in a WebView.
        assertEquals("file:///android_asset/html/intro.htm",
                shadowOf((android.webkit.WebView) shadowOf(dialog).getView()).getLastLoadedUrl());
        // The positive button starts an ACTION_VIEW intent for the sign-up page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.gardenledger.example/users/sign_up", browser.getDataString());
    }
}
