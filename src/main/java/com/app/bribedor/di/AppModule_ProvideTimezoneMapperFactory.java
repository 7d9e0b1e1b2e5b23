/*
 * Dagger factory that returns the TimezoneMapper from AppModule.provideTimezoneMapper.
 */
package com.app.bribedor.di;

import com.bribedor.domain.model.TimezoneMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimezoneMapperFactory implements Factory<TimezoneMapper> {
  private final AppModule module;

  public AppModule_ProvideTimezoneMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimezoneMapper get() {
    // Calls the module on every get; this class caches nothing.
    return proxyProvideTimezoneMapper(module);
  }

  public static AppModule_ProvideTimezoneMapperFactory create(AppModule module) {
    return new AppModule_ProvideTimezoneMapperFactory(module);
  }

  public static TimezoneMapper proxyProvideTimezoneMapper(AppModule instance) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideTimezoneMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
