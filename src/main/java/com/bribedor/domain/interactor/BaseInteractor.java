/*
 * Base class that holds a SchedulerProvider, which subclasses read to pick the threads their
 * streams run on.
 */
package com.bribedor.domain.interactor;

import com.bribedor.domain.scheduler.SchedulerProvider;

public class BaseInteractor {
    protected SchedulerProvider schedulerProvider;

    public BaseInteractor(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }
}
