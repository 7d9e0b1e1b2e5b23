/*
 * Dagger factory for the Gson. It has no dependencies, so get calls RetrofitModule.provideGson
 * directly and rejects a null result with a NullPointerException.
 */
package com.bribedor.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // provideGson builds a new Gson on every call, so repeated calls to get return separate
    // instances.
    return proxyProvideGson(module);
  }

  public static RetrofitModule_ProvideGsonFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
