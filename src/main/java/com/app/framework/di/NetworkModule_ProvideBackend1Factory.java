/*
 * Lets Dagger obtain the Backend from NetworkModule.provideBackend1. get() resolves the Retrofit
 * service and the response mapper from their providers and passes them with the module to the
 * static proxy.
 */
package com.app.framework.di;

import com.app.framework.datasource.network.InfoItemResponseMapper;
import com.app.framework.datasource.network.InfoItemRetrofitService;
import com.bribedor.data.datasource.network.Backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBackend1Factory implements Factory<Backend> {
  private final NetworkModule module;

  private final Provider<InfoItemRetrofitService> serviceProvider;

  private final Provider<InfoItemResponseMapper> mapperProvider;

  public NetworkModule_ProvideBackend1Factory(NetworkModule module,
      Provider<InfoItemRetrofitService> serviceProvider,
      Provider<InfoItemResponseMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Backend get() {
    // The service is resolved before the mapper because Java evaluates arguments left to right.
    // Both are fetched again on every call.
    return proxyProvideBackend1(module, serviceProvider.get(), mapperProvider.get());
  }

  public static NetworkModule_ProvideBackend1Factory create(NetworkModule module,
      Provider<InfoItemRetrofitService> serviceProvider,
      Provider<InfoItemResponseMapper> mapperProvider) {
    return new NetworkModule_ProvideBackend1Factory(module, serviceProvider, mapperProvider);
  }

  public static Backend proxyProvideBackend1(NetworkModule instance,
      InfoItemRetrofitService backend, InfoItemResponseMapper mapper) {
    // Because provideBackend1 is not @Nullable, a null result becomes a NullPointerException with
    // this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideBackend1(backend, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
