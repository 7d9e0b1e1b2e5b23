/*
 * Adapts DatabaseModule's database provider method to Dagger's Factory interface. Each get() pulls
 * a Context from its provider and passes it to provideDatabase, and a null result becomes an
 * exception instead of being handed back to the caller.
 */
package com.app.framework.di;

import android.content.Context;

import com.app.framework.datasource.local.database.YardbookRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<YardbookRoomDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public YardbookRoomDatabase get() {
    // Nothing is cached here: every call asks contextProvider for a Context again and runs
    // provideDatabase again.
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static YardbookRoomDatabase proxyProvideDatabase(DatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
