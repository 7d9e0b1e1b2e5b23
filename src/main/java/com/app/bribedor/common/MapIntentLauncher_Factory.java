/*
 * Dagger factory for MapIntentLauncher, shared through one stateless instance; get and
 * newMapIntentLauncher each return a new launcher.
 */
package com.app.bribedor.common;

import dagger.internal.Factory;

public final class MapIntentLauncher_Factory implements Factory<MapIntentLauncher> {
  private static final MapIntentLauncher_Factory INSTANCE = new MapIntentLauncher_Factory();

  @Override
  public MapIntentLauncher get() {
    return new MapIntentLauncher();
  }

  public static MapIntentLauncher_Factory create() {
    return INSTANCE;
  }

  public static MapIntentLauncher newMapIntentLauncher() {
    return new MapIntentLauncher();
  }
}
