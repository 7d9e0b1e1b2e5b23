/*
 * Converts one network InfoItemResponse into a domain InfoItem by copying its label and content.
 * The mapper holds no state.
 */
package com.app.framework.datasource.network;

import com.bribedor.data.Mapper;
import com.bribedor.domain.model.InfoItem;

import javax.inject.Inject;

public class InfoItemResponseMapper implements Mapper<InfoItemResponse, InfoItem> {

  @Inject
  public InfoItemResponseMapper() {
  }

  @Override
  public InfoItem map(InfoItemResponse infoItem) {
    return new InfoItem(infoItem.getLabel(), infoItem.getContent());
  }
}
