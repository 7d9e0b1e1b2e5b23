/*
 * Wires the time-clock feature together. It builds the view-model factory and the timesheet and
 * timesheet-location repositories. Each repository combines a SQLite local source, a Retrofit
 * remote source and the network state provider from Injection. Every call constructs new
 * repositories, data sources and mappers. The database, API, scheduler provider and event bus come
 * from Injection's getters, and the job, property and customer repositories come from their own
 * injection classes.
 */
package com.app.bribedor.framework.timeclock;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.timeclock.network.TimesheetEntityMapper;
import com.app.bribedor.framework.timeclock.network.TimesheetLocationEntityMapper;
import com.app.bribedor.framework.timeclock.network.TimesheetLocationRetrofitDataSource;
import com.app.bribedor.framework.timeclock.network.TimesheetRetrofitDataSource;
import com.app.bribedor.framework.timeclock.persistence.TimesheetContentValuesMapper;
import com.app.bribedor.framework.timeclock.persistence.TimesheetCursorMapper;
import com.app.bribedor.framework.timeclock.persistence.TimesheetLocationContentValuesMapper;
import com.app.bribedor.framework.timeclock.persistence.TimesheetLocationCursorMapper;
import com.app.bribedor.framework.timeclock.persistence.TimesheetLocationSQLDataSource;
import com.app.bribedor.framework.timeclock.persistence.TimesheetSQLDataSource;
import com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.data.timeclock.TimesheetLocationRepositoryImpl;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.data.timeclock.TimesheetRepositoryImpl;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;

public final class TimeClockInjection {

    /**
     * The same context goes to every repository provider that takes one. The timesheet repository
     * is built fresh here through getTimesheetRepository.
     */
    public static TimeClockViewModelFactory provideViewModelFactory(Context context) {
        return new TimeClockViewModelFactory(
                Injection.provideSchedulerProvider(),
                getTimesheetRepository(context),
                Injection.getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                Injection.provideEventBus()
        );
    }

    /**
     * Passes the local source first, then the remote source, then the network state provider,
     * which is the argument order TimesheetRepositoryImpl's constructor takes.
     */
    public static TimesheetRepository getTimesheetRepository(Context context) {
        return new TimesheetRepositoryImpl(
                getTimesheetSQLDataSource(),
                getTimesheetRetrofitDataSource(),
                Injection.getNetworkStateProvider(context)
        );
    }

    /**
     * Follows the same local, remote, network-state order as getTimesheetRepository, but for
     * timesheet locations.
     */
    public static TimesheetLocationRepository provideTimesheetLocationRepository(Context context) {
        return new TimesheetLocationRepositoryImpl(
                getTimesheetLocationLocalDataSource(),
                getTimesheetLocationRemoteDataSource(),
                Injection.getNetworkStateProvider(context)
        );
    }

    /**
     * The local sources share the database from Injection.getSqLiteDatabase(), and each gets its
     * own new cursor mapper and content-values mapper.
     */
    private static LocalDataSource<Timesheet> getTimesheetSQLDataSource() {
        return new TimesheetSQLDataSource(Injection.getSqLiteDatabase(),
                new TimesheetCursorMapper(),
                new TimesheetContentValuesMapper());
    }

    /**
     * The remote sources share the API from Injection.getBribedorApi(), each with its own entity
     * mapper.
     */
    private static RemoteDataSource<Timesheet> getTimesheetRetrofitDataSource() {
        return new TimesheetRetrofitDataSource(Injection.getBribedorApi(),
                new TimesheetEntityMapper());
    }

    /**
     * Mirrors getTimesheetSQLDataSource for TimesheetLocation, on the same database but with the
     * location-specific mappers.
     */
    private static LocalDataSource<TimesheetLocation> getTimesheetLocationLocalDataSource() {
        return new TimesheetLocationSQLDataSource(Injection.getSqLiteDatabase(),
                new TimesheetLocationCursorMapper(),
                new TimesheetLocationContentValuesMapper());
    }

    /**
     * Mirrors getTimesheetRetrofitDataSource for TimesheetLocation, on the same shared API but
     * with TimesheetLocationEntityMapper.
     */
    private static RemoteDataSource<TimesheetLocation> getTimesheetLocationRemoteDataSource() {
        return new TimesheetLocationRetrofitDataSource(Injection.getBribedorApi(),
                new TimesheetLocationEntityMapper());
    }

    /**
     * The private constructor keeps this class a holder of static factory methods.
     */
    private TimeClockInjection() {}
}
