package com.app.framework.datasource.local.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface InfoItemDao {

  @Query("SELECT * FROM info_items WHERE job_id = :jobId ORDER BY id")
  List<InfoItemLocal> getItems(long jobId);

  @Insert
  void insert(InfoItemLocal item);

  /**
   * Removes only that job's rows.
   */
  @Query("DELETE FROM info_items WHERE job_id = :jobId")
  void clear(long jobId);
}
