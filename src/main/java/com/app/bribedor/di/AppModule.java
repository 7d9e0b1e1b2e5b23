/*
 * Dagger module that provides app-wide singletons: the application Context, preferences, a
 * permission dispatcher, timezone mapper, date-time provider, network-state provider, the default
 * EventBus and a qualified version code. Every Context-taking provider receives the application
 * context stored at construction.
 */
package com.app.bribedor.di;

import android.content.Context;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.framework.shared.network.NetworkStateProviderImpl;
import com.app.bribedor.models.managers.PermissionDispatcher;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.di.qualifier.VersionCodeQualifier;
import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.model.TimezoneMapper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Module
public class AppModule {

    private Context appContext;

    public AppModule(Context context) {
        // Keeping the application context means singletons built from it do not hold on to the
        // Context that was passed in, such as an activity.
        this.appContext = context.getApplicationContext();
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    public AppPreferences provideAppPreferences(Context context) {
        return new AppPreferences(context);
    }

    @Provides
    @Singleton
    PermissionDispatcher providePermissionDispatcher(Context context) {
        return new PermissionDispatcher(context);
    }

    @Provides
    @Singleton
    DateTimeProvider provideDateTimeProvider(TimezoneMapper timezoneMapper) {
        return new DateTimeProvider(timezoneMapper);
    }

    @Provides
    @Singleton
    TimezoneMapper provideTimezoneMapper() {
        return new TimezoneMapper();
    }

    @Provides
    @Singleton
    NetworkStateProvider provideNetworkStateProvider(Context context) {
        return new NetworkStateProviderImpl(context);
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        // Returns the library's process-wide default bus; @Singleton only caches that same
        // instance.
        return EventBus.getDefault();
    }

    /**
     * The qualifier separates this int from any other int binding; injection points must carry the
     * same qualifier.
     */
    @VersionCodeQualifier
    @Provides
    @Singleton
    int provideVersionCode() {
        // A fixed constant, not read from the package at runtime.
        return 113;
    }
}
