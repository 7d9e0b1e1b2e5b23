/*
 * Sets TimeClockFragment's appPreferences field: injectMembers takes one instance from the
 * provider on each call and hands it to injectAppPreferences, which assigns the package-visible
 * field directly.
 */
package com.app.bribedor.presentation.timeclock;

import com.app.bribedor.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeClockFragment_MembersInjector implements MembersInjector<TimeClockFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public TimeClockFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<TimeClockFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new TimeClockFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(TimeClockFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Static so the field can be set from a given value without going through a provider.
   */
  public static void injectAppPreferences(
      TimeClockFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
