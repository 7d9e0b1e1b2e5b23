/*
 * Supplies LocalDataSource<JobFilter> to Dagger through LocalDataSourceModule. Each get() fetches
 * AppPreferences from its provider and calls the module again, so any single-instance behaviour
 * comes from the component and not from this factory.
 */
package com.app.bribedor.di;

import com.app.bribedor.AppPreferences;
import com.bribedor.data.LocalDataSource;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory implements Factory<LocalDataSource<JobFilter>> {
  private final LocalDataSourceModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory(LocalDataSourceModule module,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalDataSource<JobFilter> get() {
    return proxyProvideJobFilterLocalDataSource(module, preferencesProvider.get());
  }

  public static LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory create(
      LocalDataSourceModule module, Provider<AppPreferences> preferencesProvider) {
    return new LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory(module, preferencesProvider);
  }

  public static LocalDataSource<JobFilter> proxyProvideJobFilterLocalDataSource(
      LocalDataSourceModule instance, AppPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideJobFilterLocalDataSource(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
