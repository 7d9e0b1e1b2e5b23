package com.app.bribedor.presentation.job;

import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.bribedor.AppTestCase;
import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The jobs screen as MainActivity opens it; tall enough that every row of the day is laid out. */
@Config(qualifiers = "h1600dp")
abstract class JobsTestCase extends AppTestCase {

    static final String MOW = "Mow lawn 8:00 AM Ann Lee 1200 Barton Springs Rd";
    static final String MULCH = "Mulch beds 10:00 AM Bob Ortiz 3000 Guadalupe St";
    static final String ESTIMATE = "Estimate 2:00 PM Cara Nguyen 4500 Duval St";

    /** A job of today at the given hour (UTC, the seed user's zone) on the stand-in, as the seed's. */
    static JsonObject storeJob(String name, String status, double hour, long propertyId) {
        JsonObject job = server.get("activities", 21);
        for (String key : new String[]{"id", "created_at", "updated_at", "end_time"}) {
            job.remove(key);
        }
        job.addProperty("name", name);
        job.addProperty("status", status);
        job.addProperty("start_date_hour", hour);
        job.addProperty("property_id", propertyId);
        return server.store("activities", job);
    }

    static JobsFragment jobs(MainActivity activity) {
        return (JobsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static JobListFragment jobList(MainActivity activity) {
        return (JobListFragment) jobs(activity).getChildFragmentManager().findFragmentById(R.id.frameJobView);
    }

    static RecyclerView recycler(MainActivity activity) {
        return jobList(activity).getView().findViewById(R.id.recyclerView);
    }

    /** Each laid-out row of the list as its visible texts, e.g. "Mow lawn 8:00 AM Ann Lee 1200 Barton Springs Rd". */
    static List<String> rows(MainActivity activity) {
        // lets the item animations end, so rows moving out are gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = recycler(activity);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(texts(recycler.getChildAt(i)).trim());
        }
        return rows;
    }

    /** Waits for the list to show these rows (loads run on other threads), else fails showing them. */
    static void assertRows(MainActivity activity, String... expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!rows(activity).equals(List.of(expected)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(List.of(expected), rows(activity));
    }

    /** The row showing a job's name, once loads still on their way have arrived. */
    static View row(MainActivity activity, String name) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        rows(activity);
        RecyclerView recycler = recycler(activity);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).startsWith(" " + name + " ")) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + rows(activity));
    }

    /** Drags a row sideways by dx (a share of its width) frame by frame and lets it go, as a finger does. */
    static void swipe(MainActivity activity, View row, float dx) {
        RecyclerView recycler = recycler(activity);
        Canvas canvas = new Canvas();
        float x = row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x + dx * row.getWidth() * i / 10, y, 0));
            recycler.draw(canvas);
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x + dx * row.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Pulls the list down. Robolectric ends the spinner's animation without View.onAnimationEnd,
     * where SwipeRefreshLayout hands on to its listener, so the listener is called as it would be.
     */
    static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The first column of the first row of a query on the app's database, or null. */
    static String query(String sql) {
        try (Cursor cursor = app().getDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
