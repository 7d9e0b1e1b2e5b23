/*
 * Robolectric tests of the sync screen, opened from the main activity's drawer. The first test
 * checks the account, version and last-sync labels. It then checks that a tap on the sync button
 * shows the progress bar, brings in a customer stored on the server, and refreshes the labels. The
 * second makes an upload get a 404 and checks the error dialog and the failed status. It then
 * checks that taps while a sync is recorded as running, or while offline, only show a toast and
 * leave the work id unchanged.
 */
package com.app.bribedor.sync;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.models.SyncHistoryData;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.sqlite.daos.SyncHistoryDataDao;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static com.app.bribedor.sync.FullSyncTest.exists;
import static com.app.bribedor.sync.FullSyncTest.workId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync screen. */
public class SyncScreenTest extends AppTestCase {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void syncScreenShowsTheLastSyncAndSyncsOnTap() {
        MainActivity main = startMain();
        // 150000 ms is two and a half minutes, which the time label is expected to show as "2
        // minutes ago".
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis() - 150000L);
        openDrawerItem(main, R.id.nav_sync);
        assertEquals(EMAIL, text(main, R.id.tvEmail));
        assertEquals("Version 0.0.113", text(main, R.id.tvAppVersion));
        assertEquals("Sync completed", text(main, R.id.tvSyncStatus));
        assertEquals("2 minutes ago", text(main, R.id.tvSyncTime));
        JsonObject customer = new JsonObject();
        customer.addProperty("contact_first_name", "Ida");
        customer.addProperty("tags", "");
        // The customer is stored without an id, so its id is read from the object the server
        // returns.
        long id = server.store("customers", customer).get("id").getAsLong();
        View progress = main.findViewById(R.id.progressBar);

        assertEquals(2, awaitSync(() -> {
            main.findViewById(R.id.btnSync).performClick();
            // Waiting inside the action until the progress bar shows ties the awaited sync to this
            // tap.
            idleUntil(() -> progress.getVisibility() == View.VISIBLE);
        }));

        assertTrue(exists("customers", id));
        // The labels are read only after the progress bar hides, when the finished sync has
        // updated them.
        idleUntil(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals("Sync completed", text(main, R.id.tvSyncStatus));
        assertEquals("Less than a minute ago", text(main, R.id.tvSyncTime));
    }

    @Test
    public void aFailedSyncShowsAWarningAndTheScreenRefusesOfflineOrRunningSyncs() throws Exception {
        MainActivity main = startMain();
        openDrawerItem(main, R.id.nav_sync);
        // edited on the phone while deleted on the server: the upload gets 404
        Customer customer = CustomerInjection.getCustomerRepository(app()).getLocal(3).blockingGet();
        customer.setDirty(Dirty.UPDATED);
        // Dating the local change a minute ahead keeps it later than the server's copy, which the
        // next line deletes.
        customer.setUpdatedAt(DateTime.now().plusMinutes(1));
        CustomerInjection.getCustomerRepository(app()).insertOrUpdate(customer).blockingAwait();
        server.delete("customers", 3);

        assertEquals(5, awaitSync(() -> main.findViewById(R.id.btnSync).performClick()));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog text is also the assertion message, so a failure shows what the dialog said.
        assertTrue(message.getText().toString(), message.getText().toString().contains("404"));
        idleUntil(() -> text(main, R.id.tvSyncStatus).equals("Sync failed with errors"));

        // Captured before the refused taps and compared at the end, so neither tap may change the
        // work id.
        UUID work = workId();
        SyncHistoryData running = new SyncHistoryData();
        // A history row with status 1 counts as a running sync, as the toast asserted next shows.
        running.setSyncStatus(1);
        new SyncHistoryDataDao(app().getDatabase()).insert(running);
        main.findViewById(R.id.btnSync).performClick();
        assertEquals(app().getString(R.string.err_msg_sync_processing), ShadowToast.getTextOfLatestToast());
        // The running row is still stored here, so the next tap expects the offline message to win
        // over the running one.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnSync).performClick();
        assertEquals(app().getString(R.string.err_msg_no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(work, workId());
    }
}
