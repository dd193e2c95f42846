/*
 * Injectable singleton that returns RxJava schedulers: computation for CPU work, io for blocking
 * calls, and the Android main thread for UI updates.
 */
package com.yf.module_basetool.data.source;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchedulerProvider {

    @Inject
    public SchedulerProvider() {
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
