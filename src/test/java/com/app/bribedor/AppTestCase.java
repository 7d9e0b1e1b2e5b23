package com.app.bribedor;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.sync.SyncManager;
import com.app.bribedor.sync.SyncWorker;
import com.google.android.material.navigation.NavigationView;
import com.app.bribedor.sync.Synchronization;
import com.bribedor.domain.user.model.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server (stubs/server), which the one
 * setting bribedor.server points every HTTP client at before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String EMAIL = "crew@example.com";
    protected static final String PASSWORD = "secret";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
        System.setProperty("bribedor.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static BribedorApp app() {
        return (BribedorApp) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs in as the seed user through the app's own UserInteractor. */
    protected static User signIn() {
        AtomicReference<Object> result = new AtomicReference<>();
        app().userInteractor.logIn(EMAIL, PASSWORD, result::set, result::set);
        idleUntil(() -> result.get() != null);
        assertNotNull(app().getCachedUser().orElse(null));
        return app().getCachedUser().get();
    }

    /** Runs one sync the way the app schedules it and waits for its end. */
    protected static int sync() {
        return awaitSync(() -> SyncManager.getInstance().schedulePeriodicSync(app(), 4, true));
    }

    /** Runs what starts a sync and waits for the sync's end; returns its status. */
    protected static int awaitSync(Runnable start) {
        long previous = Synchronization.getLastSyncHistory().map(history -> history.getId()).orElse(-1L);
        start.run();
        idleUntil(() -> Synchronization.getLastSyncHistory()
                .map(history -> history.getId() != previous && history.getSyncStatus() != 1).orElse(false));
        // Then until the work is back to ENQUEUED, as the screens' WorkInfo observers see it.
        LiveData<List<WorkInfo>> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWorkLiveData(SyncWorker.UNIQUE_NAME);
        Observer<List<WorkInfo>> observer = infos -> { };
        work.observeForever(observer);
        idleUntil(() -> work.getValue() != null && work.getValue().get(0).getState() == WorkInfo.State.ENQUEUED);
        work.removeObserver(observer);
        shadowOf(Looper.getMainLooper()).idle();
        return Synchronization.getLastSyncHistory().get().getSyncStatus();
    }

    /** The app as a signed-in user finds it after the first sync: MainActivity on the jobs screen. */
    protected static MainActivity startMain() {
        signIn();
        sync();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a drawer item of MainActivity. */
    protected static void openDrawerItem(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
