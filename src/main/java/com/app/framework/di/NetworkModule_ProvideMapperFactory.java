/*
 * Exposes NetworkModule.provideMapper to Dagger. get() passes the stored module to the static
 * proxy, which calls provideMapper and rejects a null return with a NullPointerException.
 */
package com.app.framework.di;

import com.app.framework.datasource.network.InfoItemResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMapperFactory implements Factory<InfoItemResponseMapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideMapperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InfoItemResponseMapper get() {
    return proxyProvideMapper(module);
  }

  public static NetworkModule_ProvideMapperFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMapperFactory(module);
  }

  /**
   * Can be called without a factory instance when a module is already at hand.
   */
  public static InfoItemResponseMapper proxyProvideMapper(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
