/*
 * Fills LogInActivity's three injected fields from providers kept since construction.
 * injectMembers asks each provider for a value on every call and passes it to the static setters.
 * Each setter assigns the field directly, which works because the target fields are
 * package-private and this class is in their package. The setters can also be called alone to set
 * a single field.
 */
package com.app.bribedor.presentation.login;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.presentation.shared.base.BaseActivity_MembersInjector;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The providers are only stored here and are not read until injectMembers runs, so building this
   * injector creates none of the dependencies.
   */
  public LogInActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<LogInActivity> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LogInActivity_MembersInjector(userInteractorProvider, appPreferencesProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // The base-class field is set first, then this class's fields. userInteractorProvider.get() is
    // called once for each of the two userInteractor fields.
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // These three calls each write a different field of LogInActivity, so none of them overwrites
    // another's value.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * This is a plain assignment with no check, so a null argument leaves the field null.
   */
  public static void injectAppPreferences(LogInActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUserInteractor(LogInActivity instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectSchedulerProvider(LogInActivity instance,
      SchedulerProvider schedulerProvider) {
    // Any value injected earlier is replaced on every call.
    instance.schedulerProvider = schedulerProvider;
  }
}
