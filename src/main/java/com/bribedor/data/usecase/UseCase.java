package com.bribedor.data.usecase;

import com.bribedor.domain.scheduler.SchedulerProvider;

import io.reactivex.Observable;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p/>
 * Each UseCase returns its result as an {@link Observable} that does its work on the io scheduler
 * and delivers the result on the ui scheduler.
 */
public abstract class UseCase<T, Params> {

    private SchedulerProvider schedulerProvider;

    public UseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Executes the current use case.
     */
    public Observable<T> execute(Params params) {
        // subscribeOn makes subscribing and the upstream work run on io. observeOn comes after it,
        // so results, and any operators the caller chains on, run on ui. Nothing runs until
        // subscribed.
        return buildUseCaseObservable(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

}
