/*
 * Exposes CacheModule.provideMapper to Dagger. get() forwards the stored module to the static
 * proxy, which calls provideMapper and throws if it returns null.
 */
package com.app.framework.di;

import com.app.framework.datasource.local.database.InfoItemLocalMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModule_ProvideMapperFactory implements Factory<InfoItemLocalMapper> {
  private final CacheModule module;

  public CacheModule_ProvideMapperFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public InfoItemLocalMapper get() {
    return proxyProvideMapper(module);
  }

  public static CacheModule_ProvideMapperFactory create(CacheModule module) {
    return new CacheModule_ProvideMapperFactory(module);
  }

  public static InfoItemLocalMapper proxyProvideMapper(CacheModule instance) {
    // Null is refused because provideMapper carries no @Nullable.
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
