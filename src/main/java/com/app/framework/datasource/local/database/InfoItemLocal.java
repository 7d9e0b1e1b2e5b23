package com.app.framework.datasource.local.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached info item of one job. The generated id keeps the server's order of the items.
 */
@Entity(tableName = "info_items")
public class InfoItemLocal {

  @PrimaryKey(autoGenerate = true)
  public long id;

  @ColumnInfo(name = "job_id")
  public long jobId;

  public String label;

  public String content;
}
