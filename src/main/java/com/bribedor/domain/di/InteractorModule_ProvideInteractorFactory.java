/*
 * Factory that Dagger calls to get an InfoItemInteractor. It keeps the module plus providers for
 * the repository and the scheduler source. Each get() asks both providers for values and hands
 * them to provideInteractor through proxyProvideInteractor.
 */
package com.bribedor.domain.di;

import com.bribedor.domain.interactor.InfoItemInteractor;
import com.bribedor.domain.repository.InfoItemRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideInteractorFactory implements Factory<InfoItemInteractor> {
  private final InteractorModule module;

  private final Provider<InfoItemRepository> repositoryProvider;

  /**
   * Despite its name, this field is a Provider that yields a SchedulerProvider; it is not the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public InteractorModule_ProvideInteractorFactory(
      InteractorModule module,
      Provider<InfoItemRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InfoItemInteractor get() {
    // Java evaluates arguments left to right, so the repository is fetched before the scheduler
    // source. This class keeps no result, so every call builds a new interactor.
    return proxyProvideInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static InteractorModule_ProvideInteractorFactory create(
      InteractorModule module,
      Provider<InfoItemRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InteractorModule_ProvideInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static InfoItemInteractor proxyProvideInteractor(InteractorModule instance,
      InfoItemRepository repository, SchedulerProvider schedulerProvider) {
    // A null result from provideInteractor throws NullPointerException with this message rather
    // than reaching the injection site.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
