/*
 * Lets Dagger obtain SecuredStorage. get() takes a Gson from its provider and passes it with the
 * module to the static proxy, which calls provideStorage1 and throws a NullPointerException if it
 * returns null.
 */
package com.app.framework.di;

import com.google.gson.Gson;
import com.bribedor.domain.storage.SecuredStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideStorage1Factory implements Factory<SecuredStorage> {
  private final PreferenceModule module;

  private final Provider<Gson> gsonProvider;

  public PreferenceModule_ProvideStorage1Factory(PreferenceModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecuredStorage get() {
    // The Gson provider is asked anew on each call; this factory caches nothing itself.
    return proxyProvideStorage1(module, gsonProvider.get());
  }

  public static PreferenceModule_ProvideStorage1Factory create(PreferenceModule module,
      Provider<Gson> gsonProvider) {
    return new PreferenceModule_ProvideStorage1Factory(module, gsonProvider);
  }

  public static SecuredStorage proxyProvideStorage1(PreferenceModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideStorage1(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
