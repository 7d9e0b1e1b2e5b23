/*
 * Lets Dagger obtain the InfoItemCache from CacheModule.provideCache1. get() asks the DAO and
 * mapper providers for their values, then hands them and the module to the static proxy, which
 * calls the module and rejects a null result.
 */
package com.app.framework.di;

import com.app.framework.datasource.local.database.InfoItemDao;
import com.app.framework.datasource.local.database.InfoItemLocalMapper;
import com.bribedor.data.datasource.local.InfoItemCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideCache1Factory implements Factory<InfoItemCache> {
  private final CacheModule module;

  private final Provider<InfoItemDao> daoProvider;

  private final Provider<InfoItemLocalMapper> mapperProvider;

  public CacheModule_ProvideCache1Factory(CacheModule module, Provider<InfoItemDao> daoProvider,
      Provider<InfoItemLocalMapper> mapperProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InfoItemCache get() {
    return proxyProvideCache1(module, daoProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() runs.
   */
  public static CacheModule_ProvideCache1Factory create(CacheModule module,
      Provider<InfoItemDao> daoProvider, Provider<InfoItemLocalMapper> mapperProvider) {
    return new CacheModule_ProvideCache1Factory(module, daoProvider, mapperProvider);
  }

  public static InfoItemCache proxyProvideCache1(CacheModule instance, InfoItemDao infoItemDao,
      InfoItemLocalMapper mapper) {
    // Because provideCache1 is not marked @Nullable, a null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideCache1(infoItemDao, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
