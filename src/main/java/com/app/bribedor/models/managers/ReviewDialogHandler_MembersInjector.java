package com.app.bribedor.models.managers;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.domain.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns appPreferences, bribedorApi and schedulerProvider on
 * ReviewDialogHandler directly, so those fields must stay visible within this package.
 */
public final class ReviewDialogHandler_MembersInjector implements MembersInjector<ReviewDialogHandler> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BribedorApi> bribedorApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReviewDialogHandler_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<BribedorApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.bribedorApiProvider = bribedorApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ReviewDialogHandler> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<BribedorApi> bribedorApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ReviewDialogHandler_MembersInjector(appPreferencesProvider, bribedorApiProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ReviewDialogHandler instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectBribedorApi(instance, bribedorApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectAppPreferences(ReviewDialogHandler instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectBribedorApi(ReviewDialogHandler instance, BribedorApi bribedorApi) {
    instance.bribedorApi = bribedorApi;
  }

  public static void injectSchedulerProvider(ReviewDialogHandler instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
