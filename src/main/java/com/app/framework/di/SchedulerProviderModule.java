/*
 * Binds the SchedulerProvider interface to DefaultSchedulerProvider, so Dagger injects that
 * implementation as one instance per component.
 */
package com.app.framework.di;

import com.app.framework.scheduler.DefaultSchedulerProvider;
import com.bribedor.domain.scheduler.SchedulerProvider;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public interface SchedulerProviderModule {

  @Binds
  @Singleton
  SchedulerProvider provideSchedulerProvider(DefaultSchedulerProvider implementation);
}
