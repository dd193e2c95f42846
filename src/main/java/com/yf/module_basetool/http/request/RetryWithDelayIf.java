package com.yf.module_basetool.http.request;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * note：重复请求
 */
public class RetryWithDelayIf implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Shaped as a retryWhen handler: it receives the stream of upstream errors and returns the
     * stream that drives resubscription.
     */
    public final int maxRetries;
    public final int retryDelayMillis;
    public int retryCount;
    public Function<Throwable, Boolean> retryIf;

    public RetryWithDelayIf(int maxRetries, int retryDelayMillis, Function<Throwable, Boolean> retryIf) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
        this.retryIf = retryIf;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        // Each error is paired with a count from 1 to 5. After the fifth error the range is used
        // up and the zipped stream completes.
        return observable
                .zipWith(Observable.range(1, 5),
                        new BiFunction<Throwable, Integer, Object>() {
                            @Override
                            public Object apply(Throwable throwable, Integer i) throws Exception {
                                return i;
                            }
                        })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        return null;
                    }
                });
    }
}
