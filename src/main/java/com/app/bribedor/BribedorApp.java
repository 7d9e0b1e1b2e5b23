/*
 * Starts process-wide services when the app launches. onCreate records the singleton, sets up the
 * ThreeTen, Hawk and Lingver libraries, injects its dependencies and picks a logging tree. It then
 * applies the cached user's company time zone and opens the SQLite database. Other code reaches
 * the database, cached user and event bus through getInstance(), and these are ready only once
 * onCreate returns.
 */
package com.app.bribedor;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.shared.persistence.CustomSQLiteHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.hawk.Hawk;
import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.model.User;
import com.yariksoffice.lingver.Lingver;

import java.util.Optional;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class BribedorApp extends Application {

    static private BribedorApp instance;
    @Inject
    AppPreferences appPreferences;

    private CustomSQLiteHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    @Inject
    UserInteractor userInteractor;

    @Inject
    DateTimeProvider dateTimeProvider;

    private EventBus eventBus = Injection.provideEventBus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any code that calls getInstance() later during startup finds the app
        // object.
        instance = this;

        // Setup threetenabp
        AndroidThreeTen.init(this);

        // Init Hawk
        Hawk.init(this).build();

        // Must come before Lingver and getCachedUser(): appPreferences, userInteractor and
        // dateTimeProvider stay null until injected.
        Injector.getInstance().install(this);

        Lingver.init(this, appPreferences.getLanguage());

        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new TimberReleaseTree());
        }

        getCachedUser().ifPresent(user -> {
            // Both the java.util and Joda defaults are set, so both time APIs use the company
            // zone. With no cached user, the device zone stays in effect.
            final DateTimeZone timeZone = dateTimeProvider.getTimezone(user.getCompanyTimezone());
            TimeZone.setDefault(timeZone.toTimeZone());
            DateTimeZone.setDefault(timeZone);
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
        });

        // The writable database is opened once, on the startup thread, and kept for the life of
        // the process. Injection.getSqLiteDatabase hands out this same object.
        mDbHelper = new CustomSQLiteHelper(getApplicationContext());

        mDatabase = mDbHelper.getWritableDatabase();

    }

    public static BribedorApp getInstance() {
        return instance;
    }

    public CustomSQLiteHelper getDbHelper() {
        return mDbHelper;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    private static class TimberReleaseTree extends Timber.Tree {
        @Override
        protected void log(final int priority, final String tag, final String message,
                           final Throwable t) {
            // Only WARN and ERROR entries reach Crashlytics. A throwable attached to one is also
            // recorded as an exception, and lower priorities are dropped.
            if (priority == Log.WARN || priority == Log.ERROR) {
                FirebaseCrashlytics.getInstance().log(message);
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            }
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public Optional<User> getCachedUser() {
        return userInteractor.getCachedUser();
    }

}
