/*
 * Room database holding the single info_items entity and exposing its DAO. MIGRATION_1_2 creates
 * the table for databases still at version 1.
 */
package com.app.framework.datasource.local.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room database of the info item cache. Version 2 adds the info_items table.
 */
@Database(entities = {InfoItemLocal.class}, version = 2)
public abstract class YardbookRoomDatabase extends RoomDatabase {

  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // Must match the schema Room expects for InfoItemLocal (columns, types and NOT NULL) or
      // Room's check fails when the database opens; IF NOT EXISTS keeps it harmless when the table
      // exists.
      database.execSQL("CREATE TABLE IF NOT EXISTS `info_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
          + "`job_id` INTEGER NOT NULL, `label` TEXT, `content` TEXT)");
    }
  };

  public abstract InfoItemDao infoItemDao();
}
