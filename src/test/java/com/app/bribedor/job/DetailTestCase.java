package com.app.bribedor.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Opens job detail the way a user does: a row of the job list on MainActivity. */
abstract class DetailTestCase extends AppTestCase {

    protected MainActivity main;

    /**
     * A new active job of today on the stand-in, so that tests of one class (one stand-in) do not
     * share it: customer 1 (with a mobile number) and property 11, or customer 2 (none) and 12.
     */
    protected static long newJob(String name, long customerId) {
        JsonObject job = server.get("activities", 21);
        job.remove("id");
        job.remove("updated_at");
        job.addProperty("name", name);
        job.addProperty("customer_id", customerId);
        job.addProperty("property_id", customerId + 10);
        job.addProperty("start_date_hour", 16);
        return server.store("activities", job).get("id").getAsLong();
    }

    /** Signs in and syncs (once), taps the job list's row with that name and opens the detail it starts. */
    protected JobDetailActivity openJob(String name) {
        if (main == null) {
            main = startMain();
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        int[] scroll = {0};
        idleUntil(() -> {
            list.scrollToPosition(scroll[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView rowName = list.getChildAt(i).findViewById(R.id.name);
                if (rowName != null && name.contentEquals(rowName.getText())) {
                    row[0] = list.getChildAt(i).findViewById(R.id.layoutRoot);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        idleUntil(() -> text(detail, R.id.customerName).length() > 0);
        return detail;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first column of the first row, or null. */
    protected static String sql(String query, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        try (Cursor cursor = app().getDatabase().rawQuery(query, values)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    protected static void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
