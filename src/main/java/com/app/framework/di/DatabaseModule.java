/*
 * Provides the Room database and its info item DAO, both as singletons. The database opens the
 * file bribedor_app.db with the version 1 to 2 migration registered.
 */
package com.app.framework.di;

import android.content.Context;

import androidx.room.Room;

import com.app.framework.datasource.local.database.InfoItemDao;
import com.app.framework.datasource.local.database.YardbookRoomDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

  @Singleton
  @Provides
  public YardbookRoomDatabase provideDatabase(Context context) {
    return Room.databaseBuilder(context, YardbookRoomDatabase.class, "bribedor_app.db")
        .addMigrations(YardbookRoomDatabase.MIGRATION_1_2)
        .build();
  }

  @Singleton
  @Provides
  public InfoItemDao provideDao1(YardbookRoomDatabase database) {
    return database.infoItemDao();
  }
}
