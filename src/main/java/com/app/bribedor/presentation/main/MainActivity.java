/*
 * Hosts the signed-in user's main screen: a navigation drawer whose menu swaps fragments in one
 * container, or opens other activities, logout and token refresh. On creation it injects its
 * dependencies, fills the drawer header and menu from the cached user, shows the jobs list and
 * schedules background sync if the last sync is an hour old. Fragments call setToolbar to attach
 * their own toolbar to the drawer, and replaceFragment to navigate. Back presses close the drawer
 * first, then pop the back stack, and otherwise need a second press within three seconds to exit.
 */
package com.app.bribedor.presentation.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.ActivityMainBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.calculator.CalculatorsActivity;
import com.app.bribedor.presentation.customer.CustomersFragment;
import com.app.bribedor.presentation.expense.ExpensesFragment;
import com.app.bribedor.presentation.job.JobsFragment;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.property.PropertiesFragment;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.sync.SettingsFragment;
import com.app.bribedor.presentation.sync.SyncFragment;
import com.app.bribedor.presentation.timeclock.TimeClockFragment;
import com.app.bribedor.presentation.weather.WeatherFragment;
import com.app.bribedor.sync.SyncManager;
import com.app.bribedor.sync.Synchronization;
import com.app.bribedor.utils.CookieUtils;
import com.app.bribedor.utils.PreferenceCleaner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.model.UserRoleType;

import java.util.UUID;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {
    /**
     * One hour in milliseconds (3,600,000), which fits in an int.
     */
    private static final int ONE_HOUR = 1000 * 60 * 60;

    private ActivityMainBinding binding;
    private ActionBarDrawerToggle toggle;
    /**
     * Time of the last unconsumed back press; starting at 0 means the first press always gets the
     * toast.
     */
    private long mPrevBackPressed = 0;
    private static final int BACK_PRESS_TIME_INTERVAL = 3000;

    @Inject
    UserInteractor userInteractor;
    @Inject
    AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Injector.getInstance().getAppComponent().inject(this);

        initializeUI();
        rescheduleSyncIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero means no install time has been stored yet, so the first resume records it and later
        // resumes leave it unchanged.
        if(appPreferences.getAppInstalledTimestamp() == 0) {
            appPreferences.setAppInstalledTimestamp(System.currentTimeMillis());
        }
    }

    @Override
    public void setTitle(int title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Resets the stored last-viewed job filter to its default values, so the next launch does
        // not restore them.
        super.onDestroy();

        // set default values for last viewed job state/month
        appPreferences.setLastViewedJobState(10);
        appPreferences.setLastViewedJobsDate(0);
        // Releases the ORM database helper held for this activity.
        OpenHelperManager.releaseHelper();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = binding.drawerLayout;
        // Priority order: an open drawer consumes the press, then any back-stack entry is popped,
        // and only an empty stack leads to the exit check.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, true);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            doFinishActivity();
        }
    }

    /**
     * Makes the given toolbar the action bar and links it to the drawer through a new toggle; a
     * null toolbar leaves the current setup untouched.
     */
    public void setToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Clears the title that setSupportActionBar may have applied.
            getSupportActionBar().setTitle(0);
        }

        // Removing the previous toggle first keeps repeated calls, one per fragment, from stacking
        // drawer listeners.
        binding.drawerLayout.removeDrawerListener(toggle);
        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Each time the drawer opens the header photo is reloaded, so a changed photo URL
                // on the cached user shows up without restarting.
                BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
                    // Refreshing the userpic
                    loadUserPic(user.getPhotoUrl());
                });
            }
        };
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Without a cached user the header and menu stay as inflated; the item listener and the
     * initial jobs screen are set up either way.
     */
    private void initializeUI() {
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
            final NavigationView navigationView = binding.navigationView;
            TextView tvTitle = navigationView.getHeaderView(0).findViewById(R.id.tvTitle);
            tvTitle.setText(user.getEmail());

            loadUserPic(user.getPhotoUrl());

            ImageButton btnSettings = navigationView.getHeaderView(0).findViewById(R.id.btnSettings);
            btnSettings.setOnClickListener(view -> {
                replaceFragment(new SettingsFragment(), false);
                binding.drawerLayout.closeDrawers();
            });

            // Menu items are hidden by permission: expenses need the expense permission,
            // limited-access users lose customers and properties, and the token item shows only
            // with its own permission.
            if (!user.hasPermission("mobile_expense_read_write")) {
                MenuItem m = navigationView.getMenu().findItem(R.id.nav_expenses);
                if (m != null) {
                    m.setVisible(false);
                }
            }

            if (user.getRoleType() == UserRoleType.LIMITED_ACCESS) {
                MenuItem m = navigationView.getMenu().findItem(R.id.nav_customers);
                if (m != null) {
                    m.setVisible(false);
                }
                MenuItem n = navigationView.getMenu().findItem(R.id.nav_properties);
                if (n != null) {
                    n.setVisible(false);
                }
            }

            MenuItem m = navigationView.getMenu().findItem(R.id.nav_refresh_token);
            if (m != null) {
                m.setVisible(user.hasPermission("mobile_random_token"));
            }
        });

        binding.navigationView.setNavigationItemSelectedListener(
                item -> {
                    // The first chain handles navigation and the second handles actions, so an id
                    // is matched in at most one of them; every selection then closes the drawer
                    // and returns true to mark the item as selected.
                    int id = item.getItemId();
                    if (id == R.id.nav_jobs) {
                        replaceFragment(new JobsFragment(), false);
                    } else if (id == R.id.nav_expenses) {
                        replaceFragment(new ExpensesFragment(), false);
                    } else if (id == R.id.nav_time_clock) {
                        replaceFragment(new TimeClockFragment(), false);
                    } else if (id == R.id.nav_customers) {
                        replaceFragment(new CustomersFragment(), false);
                    } else if (id == R.id.nav_properties) {
                        replaceFragment(new PropertiesFragment(), false);
                    } else if (id == R.id.nav_calculators) {
                        startActivity(new Intent(this, CalculatorsActivity.class));
                    } else if (id == R.id.nav_weather) {
                        replaceFragment(new WeatherFragment(), false);
                    } else if (id == R.id.nav_sync) {
                        replaceFragment(new SyncFragment(), false);
                    } else if (id == R.id.nav_more_features) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.gardenplanner.example/users/sign_in")));
                    }
                    if (id == R.id.nav_refresh_token) {
                        refreshToken();
                    } else if (id == R.id.nav_logout) {
                        showLogoutDialog();
                    }

                    binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                    return true;
                });

        // Jobs is the starting screen, so its menu item is checked to match.
        binding.navigationView.setCheckedItem(R.id.nav_jobs);
        replaceFragment(new JobsFragment(), false);
    }

    /**
     * Replaces the stored access token with a random UUID, but does nothing while a sync is
     * running.
     */
    private void refreshToken() {
        if (!Synchronization.isSyncInProgress()) {
            final String refreshedToken = UUID.randomUUID().toString();
            userInteractor.saveAccessToken(refreshedToken);
        }
    }

    /**
     * Loads the photo into the drawer header, using the default image on error and caching on
     * disk; nothing is loaded when no user is cached.
     */
    private void loadUserPic(final String photoUrl) {
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
            final ImageView imageView = binding.navigationView.getHeaderView(0).findViewById(R.id.imageView);
            Glide.with(this).load(photoUrl).error(R.drawable.default_user_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        });
    }

    /**
     * Clears the whole back stack before replacing, so at most one entry exists when
     * addToBackStack is true; the fragment is tagged with its simple class name.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.replace(R.id.frameLayout, fragment, fragment.getClass().getSimpleName()).commit();
    }

    private void doFinishActivity() {
        // Exits only when the previous press was under 3000 ms ago: a press at 10,000 ms shows the
        // toast, and one at 12,000 ms (2,000 ms later) finishes.
        if (System.currentTimeMillis() - mPrevBackPressed < BACK_PRESS_TIME_INTERVAL) {
            finish();
        } else {
            Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
            mPrevBackPressed = System.currentTimeMillis();
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle(R.string.logout);
        dialogBuilder.setMessage(R.string.logout_confirm);

        // Setting OK Button
        dialogBuilder.setPositiveButton(R.string.btn_label_ok, (dialog, which) -> logout());
        dialogBuilder.setNegativeButton(R.string.btn_label_cancel, (dialog, which) -> {
        });

        // Showing Alert Message
        dialogBuilder.show();
    }

    /**
     * Wipes cookies, preferences, the user session and every database table before opening the
     * login screen and closing this activity.
     */
    private void logout() {
        CookieUtils.clear();
        PreferenceCleaner.clear(this);
        userInteractor.logOut();
        BribedorApp.getInstance().getDbHelper().truncateAllTables(BribedorApp.getInstance().getDatabase());
        startActivity(new Intent(this, LogInActivity.class));
        finish();
    }

    /**
     * Runs only with a cached user; a stored last-sync time of 0 gives a huge gap, so it also
     * triggers the schedule at the user's chosen frequency in hours.
     */
    private void rescheduleSyncIfNeeded() {
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
            long lastSync = appPreferences.getLastSyncDate();
            if (System.currentTimeMillis() - lastSync >= ONE_HOUR) {
                SyncManager.getInstance().schedulePeriodicSync(this, user.getBackgroundSyncFrequencyInHours(), true);
            }
        });
    }
}
