package com.app.framework.datasource.network;

/**
 * One element of the array activities/{id}.json returns with show_more: {"label", "content"}.
 */
public class InfoItemResponse {

  private String label;
  private String content;

  public String getLabel() {
    return label;
  }

  public String getContent() {
    return content;
  }
}
