/*
 * Captures one GPS fix for a timesheet and stores it as a timesheet location. start() registers a
 * listener that keeps only the latest fix in tempLocation, while a one-second timer observed on
 * the main thread inspects that fix. The first fix within 25 meters and no older than a minute is
 * posted on the event bus, stops GPS updates and the timer, and is then saved through the
 * repository on an IO thread. If no such fix arrives, the timer stops everything after about a
 * minute. Provider on/off changes and save failures are reported as bus events.
 */
package com.app.bribedor.models.managers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.event.LocationDetectedEvent;
import com.app.bribedor.presentation.shared.event.LocationProviderDisabledEvent;
import com.app.bribedor.presentation.shared.event.LocationProviderEnabledEvent;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

public class TimeClockLocationDetector {
    private static final int MIN_ACCURACY_IN_METERS = 25;
    private static final int MAX_SECONDS_TO_DETECT_LOCATION = 60;

    /**
     * Zero minimum time and distance ask the provider to deliver every update it produces.
     */
    private static final float MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS = 0;
    private static final int MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS = 0;

    /**
     * The age it is compared with is in milliseconds, so 1 * 60 * 1000 = 60000 admits fixes up to
     * one minute old.
     */
    private static final int MIN_TIME_DIFFERENCE_BETWEEN_LOCATIONS_IN_SECONDS = 1 * 60 * 1000;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LocationManager locationManager;
    private final TimesheetLocationRepository repository;
    private final EventBus eventBus;

    /**
     * Timesheet the next save is attached to; a value of zero or less makes saveTimesheetLocation
     * skip the insert.
     */
    private long savedTimesheetId;
    /**
     * Latest fix written by the listener and read by the timer; stopLocationUpdates does not clear
     * it, so the age check is what keeps a fix from a previous run from being accepted.
     */
    private Location tempLocation;

    private static TimeClockLocationDetector instance;

    private TimeClockLocationDetector(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        eventBus = EventBus.getDefault();
        repository = TimeClockInjection.provideTimesheetLocationRepository(context);
    }

    /**
     * Creates the shared detector on the first call using the application context; later calls
     * ignore their argument and return the same instance.
     */
    public static TimeClockLocationDetector getInstance(Context context) {
        if (TimeClockLocationDetector.instance == null) {
            TimeClockLocationDetector.instance = new TimeClockLocationDetector(context.getApplicationContext());
        }

        return TimeClockLocationDetector.instance;
    }

    /**
     * Non-null exactly while updates are requested, so start() and stopLocationUpdates use it as
     * the running flag.
     */
    private LocationListener locationListener;

    public void start(long timesheetId) {
        this.savedTimesheetId = timesheetId;

        // The id is stored before this check, so calling start() while already running only
        // changes which timesheet a later save targets.
        if (locationListener != null) {
            return;
        }

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Timber.d("Location detected: lat - " + location.getLatitude() + ", lng - " + location.getLongitude() + ", acc - " + location.getAccuracy());
                tempLocation = location;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                Timber.d("onProviderEnabled: %s", provider);
                eventBus.post(new LocationProviderEnabledEvent(provider));
            }

            @Override
            public void onProviderDisabled(String provider) {
                Timber.d("onProviderDisabled: %s", provider);
                eventBus.post(new LocationProviderDisabledEvent(provider));
            }
        };

        Timber.d("Start location detector: savedTimesheetId = %s", savedTimesheetId);

        startLocationDetection();
    }

    /**
     * The timer and every save share disposables, so clearing it ends the detection run as well as
     * any insert still in progress; afterwards start() can register a new listener.
     */
    private void stopLocationUpdates() {
        if (locationListener != null) {
            Timber.d("Stop location detector");
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }

        disposables.clear();
    }

    private void startLocationDetection() {
        // Only the GPS provider is asked, so onProviderDisabled events reflect GPS being switched
        // off.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS,
                MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS,
                locationListener);

        startDetectionTimer();
    }

    private void saveTimesheetLocation(Location location) {
        Timber.d("SaveTimesheetLocation");

        // Without a positive timesheet id, the fix is still announced on the bus but nothing is
        // written.
        if (savedTimesheetId > 0) {
            TimesheetLocation timesheetLocation = new TimesheetLocation(System.currentTimeMillis());
            timesheetLocation.setLatitude(location.getLatitude());
            timesheetLocation.setLongitude(location.getLongitude());
            timesheetLocation.setDescription("Geolocation accuracy: within " + location.getAccuracy() + " meters");
            timesheetLocation.setTime(DateTime.now());
            timesheetLocation.setTimesheetId(savedTimesheetId);
            timesheetLocation.setCreatedAt(DateTime.now());
            // Created and updated timestamps start equal because the record is new.
            timesheetLocation.setUpdatedAt(timesheetLocation.getCreatedAt());
            timesheetLocation.setDirty(Dirty.ADDED);

            // The insert runs on an IO thread and its result is handled on the main thread; a
            // failure becomes an ErrorEvent on the bus instead of an exception.
            disposables.add(repository.insertOrUpdate(timesheetLocation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> Timber.d("- saved!"),
                            e -> eventBus.post(new ErrorEvent(e))
                    ));
        }
    }

    private void startDetectionTimer() {
        // interval ticks on the main thread, the same thread that calls start() and receives
        // location updates.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        e -> {
                            Timber.d("Timer: %d", e);

                            // interval emits 0, 1, 2 and so on, one per second after a one-second
                            // delay, so tick 60 arrives about 61 seconds after start and ends
                            // detection without saving.
                            if (e >= MAX_SECONDS_TO_DETECT_LOCATION) {
                                stopLocationUpdates();

                                return;
                            }

                            if (tempLocation == null) {
                                return;
                            }

                            // Age of the fix in milliseconds: a fix stamped 5000 ms ago gives
                            // 5000, which passes the 60000 ms limit.
                            final long locationCreatedTime = System.currentTimeMillis() - tempLocation.getTime();

                            // accept only a fresh fix that is precise enough
                            boolean accurate = tempLocation.getAccuracy() <= MIN_ACCURACY_IN_METERS &&
                                    locationCreatedTime <= MIN_TIME_DIFFERENCE_BETWEEN_LOCATIONS_IN_SECONDS;

                            if (accurate) {
                                eventBus.post(new LocationDetectedEvent(tempLocation));
                                // Stopped first: its clear() would cancel the pending save.
                                stopLocationUpdates();

                                saveTimesheetLocation(tempLocation);
                            }
                        }
                ));
    }
}
