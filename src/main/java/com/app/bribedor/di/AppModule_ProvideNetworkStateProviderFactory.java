/*
 * Dagger factory that builds the NetworkStateProvider by passing the Context from contextProvider
 * to AppModule.provideNetworkStateProvider.
 */
package com.app.bribedor.di;

import android.content.Context;

import com.bribedor.data.NetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkStateProviderFactory implements Factory<NetworkStateProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkStateProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateProvider get() {
    // The Context is resolved and the module method called again on each get; no instance is kept
    // here.
    return proxyProvideNetworkStateProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkStateProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkStateProviderFactory(module, contextProvider);
  }

  public static NetworkStateProvider proxyProvideNetworkStateProvider(AppModule instance,
      Context context) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideNetworkStateProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
