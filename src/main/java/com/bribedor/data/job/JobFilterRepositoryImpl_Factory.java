/*
 * Dagger factory for JobFilterRepositoryImpl. The instance form holds a provider and resolves a
 * LocalDataSource each time get is called. The static create wraps a provider, and
 * newJobFilterRepositoryImpl builds from a data source that is already resolved.
 */
package com.bribedor.data.job;

import com.bribedor.data.LocalDataSource;
import com.bribedor.domain.job.JobFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobFilterRepositoryImpl_Factory implements Factory<JobFilterRepositoryImpl> {
  private final Provider<LocalDataSource<JobFilter>> localDataSourceProvider;

  public JobFilterRepositoryImpl_Factory(Provider<LocalDataSource<JobFilter>> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public JobFilterRepositoryImpl get() {
    // Builds a new repository on every call, because this factory does no caching and any scoping
    // is left to whatever calls get.
    return new JobFilterRepositoryImpl(localDataSourceProvider.get());
  }

  public static JobFilterRepositoryImpl_Factory create(Provider<LocalDataSource<JobFilter>> localDataSourceProvider) {
    return new JobFilterRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static JobFilterRepositoryImpl newJobFilterRepositoryImpl(LocalDataSource<JobFilter> localDataSource) {
    return new JobFilterRepositoryImpl(localDataSource);
  }
}
