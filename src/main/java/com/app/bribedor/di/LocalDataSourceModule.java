/*
 * Dagger module that binds the job-filter LocalDataSource to a JobFilterLocalDataSource backed by
 * AppPreferences, kept as one instance per component.
 */
package com.app.bribedor.di;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.framework.job.persistence.sqlite.JobFilterLocalDataSource;
import com.bribedor.data.LocalDataSource;
import com.bribedor.domain.job.JobFilter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocalDataSourceModule {

    @Singleton
    @Provides
    public LocalDataSource<JobFilter> provideJobFilterLocalDataSource(AppPreferences preferences) {
        return new JobFilterLocalDataSource(preferences);
    }
}
