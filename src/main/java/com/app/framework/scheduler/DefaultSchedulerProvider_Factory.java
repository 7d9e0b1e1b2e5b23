/*
 * Supplies DefaultSchedulerProvider objects. create() always returns the one field-less factory
 * instance, while each get() builds a new DefaultSchedulerProvider.
 */
package com.app.framework.scheduler;

import dagger.internal.Factory;

public final class DefaultSchedulerProvider_Factory implements Factory<DefaultSchedulerProvider> {
  private static final DefaultSchedulerProvider_Factory INSTANCE = new DefaultSchedulerProvider_Factory();

  @Override
  public DefaultSchedulerProvider get() {
    return newDefaultSchedulerProvider();
  }

  public static DefaultSchedulerProvider_Factory create() {
    return INSTANCE;
  }

  public static DefaultSchedulerProvider newDefaultSchedulerProvider() {
    return new DefaultSchedulerProvider();
  }
}
