/*
 * Robolectric tests of the main screen's shell: the navigation drawer's header and items, trimming
 * of the menu by the user's rights and role, back-press handling, log out and switching the app
 * language. Each test starts MainActivity through the inherited startMain, drives it by clicking
 * drawer items or views, then runs the main looper with idle so that queued fragment transactions
 * and dialog callbacks have run before the asserts. The screen helper reports which fragment fills
 * frameLayout, and rows counts rows in the app database, so tests can compare what is shown with
 * what is stored.
 */
package com.app.bribedor;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.bribedor.presentation.calculator.CalculatorsActivity;
import com.app.bribedor.presentation.customer.CustomersFragment;
import com.app.bribedor.presentation.expense.ExpensesFragment;
import com.app.bribedor.presentation.job.JobsFragment;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.property.PropertiesFragment;
import com.app.bribedor.presentation.sync.SettingsFragment;
import com.app.bribedor.presentation.sync.SyncFragment;
import com.app.bribedor.presentation.timeclock.TimeClockFragment;
import com.app.bribedor.presentation.weather.WeatherFragment;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.model.UserRoleType;
import com.bumptech.glide.request.Request;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.hawk.Hawk;
import com.yariksoffice.lingver.Lingver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer, log out, the app language. */
public class MainShellTest extends AppTestCase {

    /**
     * Runs the tasks queued on the main looper, so fragment commits and dialog clicks have taken
     * effect before the next assert reads the screen or the database.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Class of the fragment now in frameLayout. It throws a NullPointerException if no fragment is
     * attached there, so call it only while a screen is shown.
     */
    private static Class<?> screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass();
    }

    /**
     * Row count of the named table in the app database. It is static and package-visible, so other
     * tests in the package can reuse it.
     */
    static long rows(String table) {
        return DatabaseUtils.queryNumEntries(app().getDatabase(), table);
    }

    @Test
    public void theDrawerShowsTheUserAndOpensEveryScreen() {
        MainActivity activity = startMain();
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // The header's title shows the EMAIL that the signed-in user was created with.
        assertEquals(EMAIL, ((TextView) navigation.getHeaderView(0).findViewById(R.id.tvTitle)).getText().toString());
        // Glide keeps the picture's load request as the view's tag.
        assertTrue(navigation.getHeaderView(0).findViewById(R.id.imageView).getTag() instanceof Request);
        // Jobs is the screen shown right after start.
        assertEquals(JobsFragment.class, screen(activity));

        // items and screens are parallel arrays: the item at index i must open the fragment at
        // index i. nav_jobs is last, so the loop also checks that jobs can be opened again from
        // another screen.
        int[] items = {R.id.nav_expenses, R.id.nav_time_clock, R.id.nav_customers, R.id.nav_properties,
                R.id.nav_weather, R.id.nav_sync, R.id.nav_jobs};
        Class<?>[] screens = {ExpensesFragment.class, TimeClockFragment.class, CustomersFragment.class,
                PropertiesFragment.class, WeatherFragment.class, SyncFragment.class, JobsFragment.class};
        for (int i = 0; i < items.length; i++) {
            openDrawerItem(activity, items[i]);
            assertEquals(screens[i], screen(activity));
        }
        // Calculators is a separate activity, not a fragment, so the check reads the started
        // intent instead of frameLayout.
        openDrawerItem(activity, R.id.nav_calculators);
        assertEquals(CalculatorsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // More features starts an intent whose data is a web sign-in address, not an in-app
        // screen.
        openDrawerItem(activity, R.id.nav_more_features);
        assertEquals("https://www.gardenplanner.example/users/sign_in", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMenuIsTrimmedToTheUsersRightsAndRole() {
        MainActivity full = startMain();
        NavigationView navigation = full.findViewById(R.id.navigationView);
        // For the user that startMain signs in, all four items that depend on rights are visible.
        for (int id : new int[]{R.id.nav_expenses, R.id.nav_customers, R.id.nav_properties, R.id.nav_refresh_token}) {
            assertTrue(navigation.getMenu().findItem(id).isVisible());
        }

        // No permissions and the limited role are written back to the user cache. A new
        // MainActivity is then built so that its menu is computed from that cached user.
        User user = app().getCachedUser().get();
        user.setPermissions(Collections.emptyList());
        user.setRoleType(UserRoleType.LIMITED_ACCESS);
        app().userInteractor.cacheUser(user);
        MainActivity limited = Robolectric.buildActivity(MainActivity.class).setup().get();
        navigation = limited.findViewById(R.id.navigationView);
        for (int id : new int[]{R.id.nav_expenses, R.id.nav_customers, R.id.nav_properties, R.id.nav_refresh_token}) {
            assertFalse(navigation.getMenu().findItem(id).isVisible());
        }
        // The time clock stays visible for the limited user, so the trimming hides chosen items,
        // not the whole menu.
        assertTrue(navigation.getMenu().findItem(R.id.nav_time_clock).isVisible());
    }

    @Test
    public void backClosesTheDrawerThenPopsThenExitsOnASecondPress() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The drawer is opened without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, this first back press only starts closing it.
        activity.onBackPressed();
        // Fifty 20 ms steps give one simulated second for the close animation to finish.
        for (int i = 0; i < 50; i++) {
            // Robolectric draws no frames: the drawer's slide advances as a draw pass would advance it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // The true argument puts sync on the back stack, so the next press pops back to jobs
        // instead of leaving.
        activity.replaceFragment(new SyncFragment(), true);
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(JobsFragment.class, screen(activity));

        // On the start screen with nothing to pop, the first press only shows a toast and the
        // activity stays; the second press finishes it.
        activity.onBackPressed();
        assertEquals(app().getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutWipesEverythingButTheLanguage() {
        MainActivity activity = startMain();
        // The language is stored before log out to check that it survives the wipe.
        new AppPreferences(app()).setLanguage("es");
        // A session cookie for the test server, used to check that log out clears cookies.
        CookieManager.getInstance().setCookie(server.baseUrl(), "session=1");
        long jobs = rows("jobs");
        assertTrue(jobs > 0);

        // The negative button cancels log out: the job rows, the cached user and the cookie stay,
        // and no activity is started.
        openDrawerItem(activity, R.id.nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(jobs, rows("jobs"));
        assertTrue(app().getCachedUser().isPresent());
        assertNotNull(CookieManager.getInstance().getCookie(server.baseUrl()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        openDrawerItem(activity, R.id.nav_logout);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms log out, which wipes local data.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The three tables are summed, so a row left in any one of them fails the check.
        assertEquals(0, rows("jobs") + rows("customers") + rows("sync_history"));
        assertNull(CookieManager.getInstance().getCookie(server.baseUrl()));
        assertFalse(app().getCachedUser().isPresent());
        // The stored access token reads as an empty string, not null.
        assertEquals("", Hawk.get("access_token"));
        // The last-sync date goes back to 0, so the next session syncs as if for the first time.
        assertEquals(0, new AppPreferences(app()).getLastSyncDate());
        assertEquals("es", new AppPreferences(app()).getLanguage());
        // Log out ends on the login screen and finishes main.
        assertEquals(LogInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChosenLanguageIsKeptAppliedAndMainRestarts() {
        MainActivity activity = startMain();
        // "xx" is not among language_values, and the settings screen then shows titles[0], so an
        // unknown stored value is shown as the first entry.
        new AppPreferences(app()).setLanguage("xx");
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // The header's settings button replaces the current screen with SettingsFragment.
        navigation.getHeaderView(0).findViewById(R.id.btnSettings).performClick();
        idle();
        assertEquals(SettingsFragment.class, screen(activity));
        String[] titles = app().getResources().getStringArray(R.array.language_titles);
        TextView value = activity.findViewById(R.id.tvLanguageValue);
        assertEquals(titles[0], value.getText().toString());

        activity.findViewById(R.id.layoutLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 1 of the language list dialog. The stored language becomes
        // language_values[1], Lingver's locale language becomes "es", and the label shows
        // titles[1].
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(app().getResources().getStringArray(R.array.language_values)[1], new AppPreferences(app()).getLanguage());
        assertEquals("es", Lingver.getInstance().getLocale().getLanguage());
        assertEquals(titles[1], value.getText().toString());
        // Main starts a new MainActivity and finishes itself, so the views are created again under
        // the new locale.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
