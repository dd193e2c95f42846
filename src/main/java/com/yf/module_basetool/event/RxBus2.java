package com.yf.module_basetool.event;

import android.support.annotation.NonNull;

import io.reactivex.processors.PublishProcessor;
import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;

public class RxBus2 {
    /** The cashier's amount keypad shown (the tab bar hides) / hidden (the tab bar shows). */
    public static final int RX_KEYBOADR_SHOW = 207;
    public static final int RX_KEYBOADR_HIDE = 206;
    /** Back to the cashier's card page from its QR page. */
    public static final int RX_CLICK_POST = 210;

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
