/*
 * Creates BackendImpl objects for Dagger from two providers, one for the Retrofit service and one
 * for the response mapper.
 */
package com.app.framework.datasource.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendImpl_Factory implements Factory<BackendImpl> {
  private final Provider<InfoItemRetrofitService> retrofitServiceProvider;

  private final Provider<InfoItemResponseMapper> mapperProvider;

  public BackendImpl_Factory(Provider<InfoItemRetrofitService> retrofitServiceProvider,
      Provider<InfoItemResponseMapper> mapperProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BackendImpl get() {
    // Both providers are asked on every call. Whether BackendImpl instances share a service and a
    // mapper therefore depends on the scope of those bindings.
    return new BackendImpl(retrofitServiceProvider.get(), mapperProvider.get());
  }

  public static BackendImpl_Factory create(
      Provider<InfoItemRetrofitService> retrofitServiceProvider,
      Provider<InfoItemResponseMapper> mapperProvider) {
    return new BackendImpl_Factory(retrofitServiceProvider, mapperProvider);
  }

  /**
   * Builds a BackendImpl directly from ready instances, without going through the providers.
   */
  public static BackendImpl newBackendImpl(InfoItemRetrofitService retrofitService,
      InfoItemResponseMapper mapper) {
    return new BackendImpl(retrofitService, mapper);
  }
}
