package com.yf.module_basetool.event;

import android.support.annotation.NonNull;

import io.reactivex.processors.PublishProcessor;
import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;

public class RxBus2 {
    public final FlowableProcessor<Object> bus;
    /**
     * This is volatile so the double-checked locking in getDefault publishes a fully built
     * instance.
     */
    public volatile static RxBus2 defaultInstance;

    public static RxBus2 getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus2.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus2();
                }
            }
        }
        return defaultInstance;
    }

    public RxBus2() {
        bus = PublishProcessor.create().toSerialized();
    }

    /**
     * 发送事件
     */
    public void post(@NonNull Object o) {
        // RxJava rejects null values, so o must not be null.
        bus.onNext(o);
    }

    //取消监听
    public void unregister() {
        // This completes the processor shared by the whole process, so it ends delivery for every
        // subscriber, not just one caller.
        bus.onComplete();
    }

    /**
     * 判断是否有订阅者
     */
    public boolean hasSubscribers() {
        return bus.hasSubscribers();
    }

    /**
     * toFlowable
     *
     * @param tClass tClass
     * @param <T>    T
     * @return Flowable<T>
     */
    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }


}
