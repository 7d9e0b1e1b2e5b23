/*
 * Dagger module that builds the domain interactors from dependencies Dagger supplies. @Singleton
 * scopes each binding, so a component using this module keeps one instance of each interactor.
 */
package com.bribedor.domain.di;

import com.bribedor.domain.interactor.InfoItemInteractor;
import com.bribedor.domain.repository.InfoItemRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.interactor.UserInteractorImpl;
import com.bribedor.domain.user.repository.UserRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InteractorModule {
    @Provides
    @Singleton
    public InfoItemInteractor provideInteractor(InfoItemRepository repository, SchedulerProvider schedulerProvider) {
        return new InfoItemInteractor(repository, schedulerProvider);
    }

    /**
     * The return type is the interface, so anything injecting UserInteractor receives a
     * UserInteractorImpl.
     */
    @Provides
    @Singleton
    public UserInteractor provide1(UserRepository userRepository) {
        return new UserInteractorImpl(userRepository);
    }
}
