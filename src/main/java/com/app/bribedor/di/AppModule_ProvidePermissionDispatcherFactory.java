/*
 * Dagger factory that builds a PermissionDispatcher by passing the Context from contextProvider to
 * AppModule.providePermissionDispatcher.
 */
package com.app.bribedor.di;

import android.content.Context;

import com.app.bribedor.models.managers.PermissionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionDispatcherFactory implements Factory<PermissionDispatcher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePermissionDispatcherFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionDispatcher get() {
    // Each call resolves the Context and calls the module again; this class keeps no instance.
    return proxyProvidePermissionDispatcher(module, contextProvider.get());
  }

  public static AppModule_ProvidePermissionDispatcherFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionDispatcherFactory(module, contextProvider);
  }

  public static PermissionDispatcher proxyProvidePermissionDispatcher(AppModule instance,
      Context context) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providePermissionDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
