/*
 * Fills the appPreferences field of a WeatherFragment from a Dagger Provider. The constructor or
 * create stores the provider, and injectMembers later takes a value from it and passes it to the
 * static injectAppPreferences, which can also be called directly with a ready AppPreferences.
 */
package com.app.bribedor.presentation.weather;

import com.app.bribedor.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifiedFieldInjection")
public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public WeatherFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<WeatherFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new WeatherFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Calls the provider once for each injected instance.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so appPreferences in WeatherFragment must not be private.
   */
  public static void injectAppPreferences(WeatherFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
