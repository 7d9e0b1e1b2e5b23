/*
 * Builds SecuredStorageImpl instances for Dagger. get() pulls a Gson from the provider on each
 * call and passes it to a new SecuredStorageImpl, while the static methods build the factory or
 * the object directly from values already at hand.
 */
package com.app.framework.datasource.local.secure;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuredStorageImpl_Factory implements Factory<SecuredStorageImpl> {
  private final Provider<Gson> gsonProvider;

  public SecuredStorageImpl_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecuredStorageImpl get() {
    return new SecuredStorageImpl(gsonProvider.get());
  }

  public static SecuredStorageImpl_Factory create(Provider<Gson> gsonProvider) {
    return new SecuredStorageImpl_Factory(gsonProvider);
  }

  public static SecuredStorageImpl newSecuredStorageImpl(Gson gson) {
    return new SecuredStorageImpl(gson);
  }
}
