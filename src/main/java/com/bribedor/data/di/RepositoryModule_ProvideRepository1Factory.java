/*
 * Dagger factory for the JobFilterRepository binding. get resolves the LocalDataSource<JobFilter>
 * and calls RepositoryModule.provideRepository1; the factory itself caches nothing.
 */
package com.bribedor.data.di;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepository1Factory
    implements Factory<JobFilterRepository> {
  private final RepositoryModule module;

  private final Provider<LocalDataSource<JobFilter>> dataSourceProvider;

  public RepositoryModule_ProvideRepository1Factory(
      RepositoryModule module, Provider<LocalDataSource<JobFilter>> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public JobFilterRepository get() {
    return proxyProvideRepository1(module, dataSourceProvider.get());
  }

  /**
   * The static counterpart of the constructor, taking the same module and provider.
   */
  public static RepositoryModule_ProvideRepository1Factory create(
      RepositoryModule module, Provider<LocalDataSource<JobFilter>> dataSourceProvider) {
    return new RepositoryModule_ProvideRepository1Factory(module, dataSourceProvider);
  }

  public static JobFilterRepository proxyProvideRepository1(
      RepositoryModule instance, LocalDataSource<JobFilter> dataSource) {
    // A null from provideRepository1 becomes a NullPointerException here, because the provider
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideRepository1(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
