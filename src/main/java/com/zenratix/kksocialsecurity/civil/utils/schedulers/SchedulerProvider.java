/*
 * Lazily created singleton that supplies RxJava 1 schedulers. computation and io pass straight
 * through to Schedulers. ui wraps a main-looper Handler in an executor, so work sent to it runs on
 * the Android main thread.
 */
package com.zenratix.kksocialsecurity.civil.utils.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava computation and io, and the Android main thread (a main-looper Handler) for ui.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // Each call builds a new Handler and a new scheduler, and tasks posted through one Handler
        // run in the order they were posted.
        return Schedulers.from(new java.util.concurrent.Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }
}
