/*
 * Creates NetworkStateProviderImpl instances for Dagger. On each call, get takes a Context from
 * the injected Provider and builds a new instance. The static helpers build either the factory or
 * an instance straight from a given Context.
 */
package com.app.bribedor.framework.shared.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateProviderImpl_Factory implements Factory<NetworkStateProviderImpl> {
  private final Provider<Context> contextProvider;

  public NetworkStateProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateProviderImpl get() {
    return new NetworkStateProviderImpl(contextProvider.get());
  }

  public static NetworkStateProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateProviderImpl_Factory(contextProvider);
  }

  public static NetworkStateProviderImpl newNetworkStateProviderImpl(Context context) {
    return new NetworkStateProviderImpl(context);
  }
}
