/*
 * Supplies a Synchronization with its user interactor, API client and scheduler provider from
 * Dagger Provider objects held since construction. injectMembers pulls one value from each
 * provider and hands it to a static setter, in the order user interactor, API, scheduler. The
 * setters can also be called on their own, so a caller can set one field without going through the
 * providers. Nothing here checks for null, so whatever a provider returns is stored as is.
 */
package com.app.bribedor.sync;

import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns userInteractor, bribedorApi and schedulerProvider on
 * Synchronization directly, so those fields must stay visible within com.app.bribedor.sync.
 */
public final class Synchronization_MembersInjector implements MembersInjector<Synchronization> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<BribedorApi> bribedorApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the providers only; no value is requested until injectMembers.
   */
  public Synchronization_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<BribedorApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.bribedorApiProvider = bribedorApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<Synchronization> create(
      Provider<UserInteractor> userInteractorProvider, Provider<BribedorApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new Synchronization_MembersInjector(userInteractorProvider, bribedorApiProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(Synchronization instance) {
    // Each get() runs on every injection; whether a new or a shared instance comes back depends on
    // the binding's scope.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectBribedorApi(instance, bribedorApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Overwrites any earlier value, so injecting twice leaves the latest provider result in place.
   */
  public static void injectUserInteractor(Synchronization instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectBribedorApi(Synchronization instance, BribedorApi bribedorApi) {
    instance.bribedorApi = bribedorApi;
  }

  public static void injectSchedulerProvider(Synchronization instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
