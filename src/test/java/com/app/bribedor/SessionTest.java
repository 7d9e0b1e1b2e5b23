/*
 * Drives the session flows. A refused access token opens the re-login screen over main: signing in
 * again as the same user keeps its local rows, while another user restarts main in a new task with
 * only its own data. A drawer item replaces the token, and a profile with a higher minimum app
 * version gets a blocking dialog. Tests plant the token "expired" and sync, then use reloginOver
 * and logIn to reach and fill the re-login form.
 */
package com.app.bribedor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.bribedor.consts.IntentActions;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.login.ReloginActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.sqlite.daos.SyncHistoryDataDao;
import com.app.bribedor.sync.Synchronization;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Re-login on a refused token, the refresh-token item, the outdated-app block. */
public class SessionTest extends AppTestCase {

    /** A second user of another company whose profile demands app version 200. */
    private static final String OTHER = "other@example.com";

    /**
     * Runs once before this class. It stops the shared stub server and restarts it from the
     * default seed plus one extra user, then points the app at the new base URL through the system
     * property.
     */
    @BeforeClass
    public static void seedOtherUser() throws Exception {
        server.stop();
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(StubServer.DEFAULT_SEED))).getAsJsonObject();
        JsonArray users = seed.getAsJsonArray("users");
        // deepCopy leaves the first seeded user unchanged. The copy keeps all its other fields and
        // only gets the four values set below.
        JsonObject other = users.get(0).getAsJsonObject().deepCopy();
        other.addProperty("email", OTHER);
        other.addProperty("user_id", 8);
        other.addProperty("company_id", 2);
        other.addProperty("min_android_app_version", 200);
        users.add(other);
        server = new StubServer(seed.toString()).start();
        System.setProperty("bribedor.server", server.baseUrl());
    }

    /** The screen a refused call brings up over the given one. */
    private static ReloginActivity reloginOver(MainActivity main) {
        // getNextStartedActivity consumes the recorded intent, so a second call would return the
        // next one or null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReloginActivity.class.getName(), intent.getComponent().getClassName());
        // The re-login screen covers main, as on a device.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Robolectric only records started activities, so the re-login screen is built from the
        // recorded intent.
        return Robolectric.buildActivity(ReloginActivity.class, intent).setup().get();
    }

    private static void logIn(ReloginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void aRefusedTokenAsksForThePasswordAndTheSameUserKeepsItsData() {
        MainActivity main = startMain();
        long jobs = MainShellTest.rows("jobs");
        app().userInteractor.saveAccessToken("expired");
        // The test expects 5 from a sync made with the refused token, and 2 once the token has
        // been renewed.
        assertEquals(5, sync());
        ReloginActivity relogin = reloginOver(main);
        // The re-login form comes prefilled with the cached user's email.
        assertEquals(EMAIL, ((EditText) relogin.findViewById(R.id.edtEmail)).getText().toString());

        logIn(relogin, EMAIL, PASSWORD);
        // The screen finishes itself on success, so waiting on isFinishing lets the asynchronous
        // login complete.
        idleUntil(relogin::isFinishing);
        assertEquals("Token updated", SignInTest.toast());
        assertNotEquals("expired", Hawk.get("access_token"));
        // For the same user, the job row count taken before the refused token must be unchanged.
        assertEquals(jobs, MainShellTest.rows("jobs"));
        assertEquals(2, sync());
    }

    @Test
    public void anotherUserStartsAfreshWithItsOwnSync() {
        MainActivity main = startMain();
        assertTrue(MainShellTest.rows("jobs") > 0);
        app().userInteractor.saveAccessToken("expired");
        sync();
        ReloginActivity relogin = reloginOver(main);

        logIn(relogin, OTHER, PASSWORD);
        idleUntil(relogin::isFinishing);
        Intent next = shadowOf(relogin).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be set, so main starts in a fresh task that replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The other user's sync has already completed with status 2 before main starts, and no job
        // rows are left.
        assertEquals(2, Synchronization.getLastSyncHistory().get().getSyncStatus());
        assertEquals(OTHER, app().getCachedUser().get().getEmail());
        assertEquals(0, MainShellTest.rows("jobs"));
    }

    @Test
    public void reloginChecksItsInputAndShowsRefusals() {
        MainActivity main = startMain();
        app().userInteractor.saveAccessToken("expired");
        sync();
        ReloginActivity relogin = reloginOver(main);
        // An empty password is rejected locally, so its toast is read at once without idling.
        logIn(relogin, EMAIL, "");
        assertEquals(app().getString(R.string.valid_msg_input_password), SignInTest.toast());
        logIn(relogin, EMAIL, "wrong");
        idleUntil(() -> app().getString(R.string.err_msg_invalid_login_info).equals(SignInTest.toast()));
        // A wrong password starts nothing, keeps the screen open and leaves the cached user in
        // place.
        assertNull(shadowOf(relogin).getNextStartedActivity());
        assertFalse(relogin.isFinishing());
        assertTrue(app().getCachedUser().isPresent());
    }

    @Test
    public void refreshTokenReplacesTheTokenSoTheNextCallIsRefused() {
        MainActivity main = startMain();
        String token = Hawk.get("access_token");
        openDrawerItem(main, R.id.nav_refresh_token);
        String refreshed = Hawk.get("access_token");
        assertNotEquals(token, refreshed);
        // Round-tripping through UUID.fromString checks that the new token is a canonical UUID
        // string.
        assertEquals(refreshed, UUID.fromString(refreshed).toString());
        assertEquals(5, sync());
        assertEquals(ReloginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With a sync history row whose status is set to 1 (named running here), the refresh item
        // is expected to leave the token unchanged.
        SyncHistoryData running = new SyncHistoryData();
        running.setSyncStatus(1);
        new SyncHistoryDataDao(app().getDatabase()).insert(running);
        openDrawerItem(main, R.id.nav_refresh_token);
        assertEquals(refreshed, Hawk.get("access_token"));
    }

    @Test
    public void aProfileDemandingANewerAppBlocksIt() {
        LogInActivity activity = SignInTest.openForm();
        SignInTest.logIn(activity, OTHER, PASSWORD);
        // The progress dialog is an AlertDialog too: wait for the next one.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(block.isShowing());
        assertEquals(app().getString(R.string.block_dialog_message), shadowOf(block).getMessage().toString());
        // The dialog cannot be dismissed by cancelling, so only the broadcast below closes it in
        // this test.
        assertFalse(shadowOf(block).isCancelable());

        // The dialog is expected to close once this broadcast has been handled on the main looper.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(IntentActions.GET_MIN_ANDROID_APP_VERSION));
        ShadowLooper.idleMainLooper();
        assertFalse(block.isShowing());
    }
}
