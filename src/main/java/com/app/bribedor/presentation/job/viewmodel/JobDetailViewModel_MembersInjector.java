/*
 * Dagger MembersInjector for JobDetailViewModel that sets its infoItemInteractor and
 * networkStateProvider fields. injectMembers calls get() on each provider and assigns the results
 * through the static inject methods, which can also be used on their own. create is a static
 * factory that takes the same two providers as the constructor. The target fields must be
 * reachable from this package, since they are assigned directly.
 */
package com.app.bribedor.presentation.job.viewmodel;

import com.bribedor.data.NetworkStateProvider;
import com.bribedor.domain.interactor.InfoItemInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailViewModel_MembersInjector implements MembersInjector<JobDetailViewModel> {
  private final Provider<InfoItemInteractor> infoItemInteractorProvider;

  private final Provider<NetworkStateProvider> networkStateProvider;

  public JobDetailViewModel_MembersInjector(Provider<InfoItemInteractor> infoItemInteractorProvider, Provider<NetworkStateProvider> networkStateProvider) {
    this.infoItemInteractorProvider = infoItemInteractorProvider;
    this.networkStateProvider = networkStateProvider;
  }

  public static MembersInjector<JobDetailViewModel> create(Provider<InfoItemInteractor> infoItemInteractorProvider, Provider<NetworkStateProvider> networkStateProvider) {
    return new JobDetailViewModel_MembersInjector(infoItemInteractorProvider, networkStateProvider);
  }

  @Override
  public void injectMembers(JobDetailViewModel instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectInfoItemInteractor(instance, infoItemInteractorProvider.get());
    injectNetworkStateProvider(instance, networkStateProvider.get());
  }

  public static void injectInfoItemInteractor(JobDetailViewModel instance,
      InfoItemInteractor infoItemInteractor) {
    instance.infoItemInteractor = infoItemInteractor;
  }

  public static void injectNetworkStateProvider(JobDetailViewModel instance,
      NetworkStateProvider networkStateProvider) {
    instance.networkStateProvider = networkStateProvider;
  }
}
