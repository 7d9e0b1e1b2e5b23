/*
 * Supplies the RetrofitUserService by taking a Retrofit from its provider and passing it to
 * RetrofitModule.provideService1, rejecting a null result.
 */
package com.bribedor.data.di;

import com.bribedor.data.user.backend.RetrofitUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideService1Factory implements Factory<RetrofitUserService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideService1Factory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitUserService get() {
    // The Retrofit comes from the provider on every call, so this factory follows whatever scoping
    // that provider applies.
    return proxyProvideService1(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideService1Factory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideService1Factory(module, retrofitProvider);
  }

  public static RetrofitUserService proxyProvideService1(RetrofitModule instance, Retrofit retrofit) {
    // Same null guard as the Retrofit factory: a null service fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideService1(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
