/*
 * Dagger factory for the InfoItemRepository binding. Each get resolves a Backend, an InfoItemCache
 * and a NetworkStateProvider and passes them to RepositoryModule.provideRepository2. It holds only
 * the module and the three providers, never a built repository.
 */
package com.bribedor.data.di;

import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.datasource.local.InfoItemCache;
import com.bribedor.data.datasource.network.Backend;
import com.bribedor.domain.repository.InfoItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepository2Factory
    implements Factory<InfoItemRepository> {
  private final RepositoryModule module;

  private final Provider<Backend> backendProvider;

  private final Provider<InfoItemCache> cacheProvider;

  /**
   * Unlike the other fields, this one is named after the type it yields; it holds a
   * Provider<NetworkStateProvider>, not the state provider itself.
   */
  private final Provider<NetworkStateProvider> networkStateProvider;

  public RepositoryModule_ProvideRepository2Factory(
      RepositoryModule module,
      Provider<Backend> backendProvider,
      Provider<InfoItemCache> cacheProvider,
      Provider<NetworkStateProvider> networkStateProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.cacheProvider = cacheProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public InfoItemRepository get() {
    // All three providers are called on every get, in the order backend, cache, network state.
    return proxyProvideRepository2(
        module, backendProvider.get(), cacheProvider.get(), networkStateProvider.get());
  }

  public static RepositoryModule_ProvideRepository2Factory create(
      RepositoryModule module,
      Provider<Backend> backendProvider,
      Provider<InfoItemCache> cacheProvider,
      Provider<NetworkStateProvider> networkStateProvider) {
    return new RepositoryModule_ProvideRepository2Factory(
        module, backendProvider, cacheProvider, networkStateProvider);
  }

  public static InfoItemRepository proxyProvideRepository2(
      RepositoryModule instance,
      Backend backend,
      InfoItemCache cache,
      NetworkStateProvider networkStateProvider) {
    // If provideRepository2 returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRepository2(backend, cache, networkStateProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
