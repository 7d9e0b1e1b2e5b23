/*
 * Fills the injected fields of a JobDetailActivity through Dagger's MembersInjector contract. The
 * user interactor goes through the base activity's injector, and app preferences are assigned here
 * directly. create is the static entry point. Each injectMembers call takes a fresh get() from
 * both providers, so whether instances are shared depends on the providers' own scoping.
 */
package com.app.bribedor.presentation.job;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.presentation.shared.base.BaseActivity_MembersInjector;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailActivity_MembersInjector implements MembersInjector<JobDetailActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public JobDetailActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<JobDetailActivity> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new JobDetailActivity_MembersInjector(userInteractorProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(JobDetailActivity instance) {
    // The base class's field is set first, through its own static helper, so this injector does
    // not need to know that field's location.
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(JobDetailActivity instance,
      AppPreferences appPreferences) {
    // Plain field assignment, which needs appPreferences to be non-private and visible within this
    // package.
    instance.appPreferences = appPreferences;
  }
}
