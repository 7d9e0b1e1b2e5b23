/*
 * Dagger factory for the qualified version code, boxing the int returned by
 * AppModule.provideVersionCode.
 */
package com.app.bribedor.di;

import dagger.internal.Factory;

public final class AppModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AppModule module;

  public AppModule_ProvideVersionCodeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The primitive result is autoboxed to Integer here.
    return proxyProvideVersionCode(module);
  }

  public static AppModule_ProvideVersionCodeFactory create(AppModule module) {
    return new AppModule_ProvideVersionCodeFactory(module);
  }

  public static int proxyProvideVersionCode(AppModule instance) {
    // No null check is needed because the module method returns a primitive int.
    return instance.provideVersionCode();
  }
}
