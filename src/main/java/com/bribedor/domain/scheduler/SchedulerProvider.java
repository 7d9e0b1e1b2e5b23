/*
 * Gives the two RxJava schedulers that interactors use: io for work, ui for results.
 */
package com.bribedor.domain.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler io();
    Scheduler ui();
}
