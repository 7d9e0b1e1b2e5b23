/*
 * Supplies InfoItemResponseMapper objects for Dagger. The mapper needs no dependencies, so one
 * shared factory instance serves every caller of create().
 */
package com.app.framework.datasource.network;

import dagger.internal.Factory;

public final class InfoItemResponseMapper_Factory implements
    Factory<InfoItemResponseMapper> {
  private static final InfoItemResponseMapper_Factory INSTANCE = new InfoItemResponseMapper_Factory();

  @Override
  public InfoItemResponseMapper get() {
    // Still makes a fresh mapper on each call; only the factory itself is shared.
    return new InfoItemResponseMapper();
  }

  public static InfoItemResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static InfoItemResponseMapper newInfoItemResponseMapper() {
    return new InfoItemResponseMapper();
  }
}
