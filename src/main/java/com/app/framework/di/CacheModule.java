/*
 * Provides, for Dagger, the info item cache built from the Room DAO and a local mapper, and also
 * that mapper, each as a singleton.
 */
package com.app.framework.di;

import com.app.framework.datasource.local.database.InfoItemCacheImpl;
import com.app.framework.datasource.local.database.InfoItemDao;
import com.app.framework.datasource.local.database.InfoItemLocalMapper;
import com.bribedor.data.datasource.local.InfoItemCache;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

  /**
   * Singleton scope keeps one cache per component, so every user sees the same cached items.
   */
  @Singleton
  @Provides
  InfoItemCache provideCache1(
      InfoItemDao infoItemDao,
      InfoItemLocalMapper mapper) {
    return new InfoItemCacheImpl(infoItemDao, mapper);
  }

  @Singleton
  @Provides
  InfoItemLocalMapper provideMapper() {
    return new InfoItemLocalMapper();
  }
}
