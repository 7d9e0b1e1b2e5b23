/*
 * Supplies JobFilterLocalDataSource instances for dependency injection, asking the AppPreferences
 * provider for a value on each get call, so every call builds a new data source.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import com.app.bribedor.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobFilterLocalDataSource_Factory implements Factory<JobFilterLocalDataSource> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public JobFilterLocalDataSource_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public JobFilterLocalDataSource get() {
    return newJobFilterLocalDataSource(appPreferencesProvider.get());
  }

  /**
   * create wraps a provider for later use, while newJobFilterLocalDataSource builds directly from
   * an AppPreferences that has already been resolved.
   */
  public static JobFilterLocalDataSource_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new JobFilterLocalDataSource_Factory(appPreferencesProvider);
  }

  public static JobFilterLocalDataSource newJobFilterLocalDataSource(
      AppPreferences appPreferences) {
    return new JobFilterLocalDataSource(appPreferences);
  }
}
