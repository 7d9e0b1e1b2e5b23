/*
 * Fills MainActivity's injected fields from two providers, handing the inherited field to
 * BaseActivity_MembersInjector before setting the activity's own. Values are fetched from the
 * providers only when injectMembers runs, not when this object is built.
 */
package com.app.bribedor.presentation.main;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.presentation.shared.base.BaseActivity_MembersInjector;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Kept as providers rather than values, so each injectMembers call asks for them again.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MainActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MainActivity_MembersInjector(userInteractorProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class's field is filled first, then this class's own fields.
    // userInteractorProvider.get() runs twice, so the two fields share one instance only if the
    // provider returns the same one.
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class sits in
   * MainActivity's package, and callers need no MembersInjector instance.
   */
  public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Sets only the field MainActivity declares itself; the inherited one is set through the base
   * injector.
   */
  public static void injectUserInteractor(MainActivity instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
