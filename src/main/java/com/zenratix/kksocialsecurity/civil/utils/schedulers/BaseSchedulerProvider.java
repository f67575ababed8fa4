/*
 * Interface that hands out the RxJava Scheduler to use for computation, I/O and UI work.
 */
package com.zenratix.kksocialsecurity.civil.utils.schedulers;

import rx.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
