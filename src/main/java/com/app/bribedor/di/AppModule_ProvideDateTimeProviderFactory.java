/*
 * Dagger factory that builds a DateTimeProvider by passing the TimezoneMapper from mapperProvider
 * to AppModule.provideDateTimeProvider.
 */
package com.app.bribedor.di;

import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.model.TimezoneMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
  private final AppModule module;

  private final Provider<TimezoneMapper> mapperProvider;

  public AppModule_ProvideDateTimeProviderFactory(AppModule module,
      Provider<TimezoneMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DateTimeProvider get() {
    // The mapper is resolved on every call, and this class keeps no instance between calls.
    return proxyProvideDateTimeProvider(module, mapperProvider.get());
  }

  public static AppModule_ProvideDateTimeProviderFactory create(AppModule module,
      Provider<TimezoneMapper> mapperProvider) {
    return new AppModule_ProvideDateTimeProviderFactory(module, mapperProvider);
  }

  public static DateTimeProvider proxyProvideDateTimeProvider(AppModule instance,
      TimezoneMapper timezoneMapper) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDateTimeProvider(timezoneMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
