/*
 * Supplies BribedorApi to Dagger through BribedorApiModule. Each get() pulls a Retrofit from its
 * provider and passes it to the module method, with no caching at this level.
 */
package com.app.bribedor.di;

import com.app.bribedor.framework.shared.network.BribedorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BribedorApiModule_ProvideBribedorApiFactory implements Factory<BribedorApi> {
  private final BribedorApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BribedorApiModule_ProvideBribedorApiFactory(BribedorApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BribedorApi get() {
    return proxyProvideBribedorApi(module, retrofitProvider.get());
  }

  public static BribedorApiModule_ProvideBribedorApiFactory create(BribedorApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BribedorApiModule_ProvideBribedorApiFactory(module, retrofitProvider);
  }

  public static BribedorApi proxyProvideBribedorApi(BribedorApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBribedorApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
