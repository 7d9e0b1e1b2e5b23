/*
 * Lets Dagger obtain the InfoItemRetrofitService. get() takes a Retrofit from its provider and
 * hands it with the module to the static proxy, which calls provideBackend, where retrofit.create
 * builds the service.
 */
package com.app.framework.di;

import com.app.framework.datasource.network.InfoItemRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBackendFactory implements Factory<InfoItemRetrofitService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBackendFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoItemRetrofitService get() {
    return proxyProvideBackend(module, retrofitProvider.get());
  }

  /**
   * Only records the module and the provider; no Retrofit is requested until get().
   */
  public static NetworkModule_ProvideBackendFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBackendFactory(module, retrofitProvider);
  }

  public static InfoItemRetrofitService proxyProvideBackend(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from provideBackend is stopped here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideBackend(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
