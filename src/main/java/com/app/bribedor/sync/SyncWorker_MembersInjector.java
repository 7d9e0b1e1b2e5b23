/*
 * Sets SyncWorker's two @Inject fields, appPreferences and dateTimeProvider, from Dagger
 * providers. The static inject methods write the package-private fields directly, so the worker
 * can be filled after WorkManager has constructed it. createWork relies on both fields being set
 * before its callback or its last-sync-date read uses them.
 */
package com.app.bribedor.sync;

import com.app.bribedor.AppPreferences;
import com.bribedor.domain.model.DateTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public SyncWorker_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public static MembersInjector<SyncWorker> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new SyncWorker_MembersInjector(appPreferencesProvider, dateTimeProvider);
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // Each provider is queried on every injection, so the binding scope decides whether instances
    // are shared between workers.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
  }

  public static void injectAppPreferences(SyncWorker instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Each static setter can be called alone with a ready instance, bypassing the providers.
   */
  public static void injectDateTimeProvider(SyncWorker instance, DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }
}
