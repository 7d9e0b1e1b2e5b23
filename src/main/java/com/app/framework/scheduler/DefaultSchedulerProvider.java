package com.app.framework.scheduler;

import com.bribedor.domain.scheduler.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Background work on the io pool, results on the Android main thread.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {

  @Inject
  public DefaultSchedulerProvider() {
  }

  @Override
  public Scheduler io() {
    return Schedulers.io();
  }

  @Override
  public Scheduler ui() {
    return AndroidSchedulers.mainThread();
  }
}
