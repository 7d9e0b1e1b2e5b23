/*
 * Copies BribedorApp's three @Inject dependencies into the app object. injectMembers takes one
 * value from each Provider and passes it to a static setter that writes the field directly. Those
 * direct writes work only because the fields have package access and this class is in the same
 * package, so moving either breaks it.
 */
package com.app.bribedor;

import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BribedorApp_MembersInjector implements MembersInjector<BribedorApp> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public BribedorApp_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static MembersInjector<BribedorApp> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new BribedorApp_MembersInjector(
        appPreferencesProvider, userInteractorProvider, dateTimeProvider);
  }

  @Override
  public void injectMembers(BribedorApp instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
  }

  public static void injectAppPreferences(BribedorApp instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUserInteractor(BribedorApp instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectDateTimeProvider(BribedorApp instance, DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }
}
