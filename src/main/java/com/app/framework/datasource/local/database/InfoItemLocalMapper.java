package com.app.framework.datasource.local.database;

import com.bribedor.data.Mapper;
import com.bribedor.domain.model.InfoItem;

/**
 * Reads a cached row back into an InfoItem; toLocal builds the row for a job.
 */
public class InfoItemLocalMapper implements Mapper<InfoItemLocal, InfoItem> {

  @Override
  public InfoItem map(InfoItemLocal local) {
    return new InfoItem(local.label, local.content);
  }

  public InfoItemLocal toLocal(long jobId, InfoItem infoItem) {
    InfoItemLocal local = new InfoItemLocal();
    local.jobId = jobId;
    local.label = infoItem.getLabel();
    local.content = infoItem.getContent();
    return local;
  }
}
