/*
 * Lets Dagger obtain the InfoItemDao. get() takes the database from its provider and passes it
 * with the module to the static proxy, which calls provideDao1 and throws a NullPointerException
 * if the result is null.
 */
package com.app.framework.di;

import com.app.framework.datasource.local.database.InfoItemDao;
import com.app.framework.datasource.local.database.YardbookRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDao1Factory implements Factory<InfoItemDao> {
  private final DatabaseModule module;

  private final Provider<YardbookRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideDao1Factory(DatabaseModule module,
      Provider<YardbookRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InfoItemDao get() {
    // The database provider is asked on each call. How many databases exist depends on that
    // binding's scope, not on this factory.
    return proxyProvideDao1(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDao1Factory create(DatabaseModule module,
      Provider<YardbookRoomDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDao1Factory(module, databaseProvider);
  }

  public static InfoItemDao proxyProvideDao1(DatabaseModule instance,
      YardbookRoomDatabase database) {
    return Preconditions.checkNotNull(instance.provideDao1(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
