/*
 * Covers choosing a route from the routes dialog: the job list turns into numbered stops in visit
 * order, and a filter bar shows a chip named after the route. Removing the chip, or moving to
 * another day, leaves route mode and hides the bar. The two helpers open the dialog and pick its
 * only route, and find the chip if one is present.
 */
package com.app.bribedor.presentation.job;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonParser;
import com.pchmn.materialchips.ChipView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A route of the day shows its jobs numbered in visit order, with a removable chip. */
public class RouteTest extends JobsTestCase {

    /**
     * Route rows read as position, name, start time and address, so the leading number marks route
     * mode.
     */
    private static final String ESTIMATE_STOP = "1 Estimate 2:00 PM 4500 Duval St";
    private static final String MULCH_STOP = "2 Mulch beds 10:00 AM 3000 Guadalupe St";
    private static final String MOW_STOP = "3 Mow lawn 8:00 AM 1200 Barton Springs Rd";

    /**
     * Opens the routes dialog from the toolbar action, waits until its list holds exactly one
     * route, and taps that route.
     */
    private static void pickRoute(MainActivity activity) {
        tap(activity.findViewById(R.id.action_routes));
        RecyclerView routes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        idleUntil(() -> routes.getChildCount() == 1);
        tap(routes.getChildAt(0));
    }

    /**
     * Returns the first chip in the filter container, or null when there is none, so tests can
     * assert that it was removed.
     */
    private static ChipView chip(MainActivity activity) {
        ViewGroup chips = activity.findViewById(R.id.chipsContainer);
        return chips.getChildCount() == 0 ? null : (ChipView) chips.getChildAt(0);
    }

    @Test
    public void showARouteInVisitOrder() throws Exception {
        // The expected rows run from 2:00 PM to 8:00 AM, so the list follows the stored route
        // positions rather than start times.
        server.store("route_items", JsonParser.parseString("{\"id\": 41, \"position\": 3}").getAsJsonObject());
        server.store("route_items", JsonParser.parseString("{\"id\": 43, \"position\": 1}").getAsJsonObject());
        MainActivity activity = startMain();
        pickRoute(activity);
        assertRows(activity, ESTIMATE_STOP, MULCH_STOP, MOW_STOP);
        // Picking a route shows the filter bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFilters).getVisibility());
        // The chip's first child is its label, holding the route's name.
        assertEquals("South loop", ((TextView) chip(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void theChipOrAnotherDayClearsTheRoute() throws Exception {
        MainActivity activity = startMain();
        pickRoute(activity);
        // Rows load asynchronously; waiting for a "1 " prefix confirms that the route view is
        // shown before the chip is used.
        idleUntil(() -> rows(activity).get(0).startsWith("1 "));
        // The chip's second child is its remove control.
        tap(chip(activity).getChildAt(1));
        // Back to the plain day list, in time order and without numbers.
        assertRows(activity, MOW, MULCH, ESTIMATE);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutFilters).getVisibility());

        pickRoute(activity);
        idleUntil(() -> rows(activity).get(0).startsWith("1 "));
        // Moving to the next day clears the route as well; that day has no rows.
        tap(activity.findViewById(R.id.nextDate));
        assertRows(activity);
        assertEquals(null, chip(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutFilters).getVisibility());
    }
}
