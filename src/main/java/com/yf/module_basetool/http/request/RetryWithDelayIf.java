/*
 * Retry policy for an RxJava error stream. For each error it returns either a delayed signal to
 * try again or the error itself to stop. A predicate decides which errors may be retried, and a
 * cap limits how many times.
 */
package com.yf.module_basetool.http.request;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * note：重复请求
 */
public class RetryWithDelayIf implements Function<Observable<? extends Throwable>, Observable<?>> {
    public final int maxRetries;
    public final int retryDelayMillis;
    public int retryCount;
    /**
     * Called once for each error; returning false stops retrying at once, whatever the count.
     */
    public Function<Throwable, Boolean> retryIf;

    public RetryWithDelayIf(int maxRetries, int retryDelayMillis, Function<Throwable, Boolean> retryIf) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
        this.retryIf = retryIf;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        // Each error is paired with a count from 1. The first maxRetries errors that retryIf
        // accepts resubscribe after retryDelayMillis; any other error is passed on and ends the
        // stream.
        return observable
                .zipWith(Observable.range(1, maxRetries + 1),
                        new BiFunction<Throwable, Integer, Object>() {
                            @Override
                            public Object apply(Throwable throwable, Integer i) throws Exception {
                                // Example with maxRetries 2: errors 1 and 2 map to their count and
                                // retry if accepted, while error 3 gets i = 3 > 2 and is passed on
                                // as the error.
                                return i > maxRetries || !retryIf.apply(throwable) ? throwable : i;
                            }
                        })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        return o instanceof Throwable ? Observable.error((Throwable) o) : Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    }
                });
    }
}
