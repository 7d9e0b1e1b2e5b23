/*
 * Base for use cases: subclasses build the Observable, and execute subscribes to it on the io
 * scheduler and delivers results on the ui scheduler.
 */
package com.bribedor.data.interactor;

import com.bribedor.domain.scheduler.SchedulerProvider;

import io.reactivex.Observable;

public abstract class UseCase<T, Params> {

    private SchedulerProvider schedulerProvider;

    public UseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public Observable<T> execute() {
        // This form passes null as params, so it only suits subclasses whose build method accepts
        // null.
        return this.buildUseCaseObservable(null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    public Observable<T> execute(Params params) {
        return this.buildUseCaseObservable(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
    }

    protected abstract Observable<T> buildUseCaseObservable(Params params);
}
