/*
 * Static helpers that assemble time-clock use cases by hand. Each call builds a new instance from
 * the app-wide scheduler provider and from repositories looked up through
 * BribedorApp.getInstance().
 */
package com.app.bribedor.di;

import com.app.bribedor.Injection;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.bribedor.data.interactor.ClockInJobUseCase;
import com.bribedor.data.interactor.ClockOutJobUseCase;
import com.bribedor.data.interactor.GetTimesheetUseCase;

public class UseCaseInjection {

    /**
     * Clock-in and clock-out use cases need only the scheduler provider and the timesheet
     * repository.
     */
    public static ClockInJobUseCase provideClockInJobUseCase() {
        return new ClockInJobUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(BribedorApp.getInstance()));
    }

    public static ClockOutJobUseCase provideClockOutJobUseCase() {
        return new ClockOutJobUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(BribedorApp.getInstance()));
    }

    /**
     * Reads the app instance once and shares it across the four repository lookups: timesheet,
     * job, property and customer.
     */
    public static GetTimesheetUseCase provideGetTimesheetUseCase() {
        BribedorApp context = BribedorApp.getInstance();
        return new GetTimesheetUseCase(Injection.provideSchedulerProvider(),
                TimeClockInjection.getTimesheetRepository(context),
                Injection.getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context));
    }

    /**
     * Private so the class is only used through its static methods.
     */
    private UseCaseInjection() {

    }
}
