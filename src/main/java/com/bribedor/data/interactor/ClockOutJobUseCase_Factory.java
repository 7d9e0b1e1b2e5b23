/*
 * Dagger factory that builds a ClockOutJobUseCase from a SchedulerProvider and a
 * TimesheetRepository. get takes both from their providers when it is called, and
 * newClockOutJobUseCase does the same with objects that are already resolved.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockOutJobUseCase_Factory implements Factory<ClockOutJobUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TimesheetRepository> timesheetRepositoryProvider;

  public ClockOutJobUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<TimesheetRepository> timesheetRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.timesheetRepositoryProvider = timesheetRepositoryProvider;
  }

  @Override
  public ClockOutJobUseCase get() {
    // Each call builds a new use case; this factory does not keep an instance of its own.
    return new ClockOutJobUseCase(schedulerProvider.get(), timesheetRepositoryProvider.get());
  }

  public static ClockOutJobUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider, Provider<TimesheetRepository> timesheetRepositoryProvider) {
    return new ClockOutJobUseCase_Factory(schedulerProvider, timesheetRepositoryProvider);
  }

  public static ClockOutJobUseCase newClockOutJobUseCase(SchedulerProvider schedulerProvider, TimesheetRepository timesheetRepository) {
    return new ClockOutJobUseCase(schedulerProvider, timesheetRepository);
  }
}
