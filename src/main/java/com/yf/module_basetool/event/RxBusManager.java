/*
 * Keeps track of the tag-based RxBus subscriptions made by one owner so they can all be dropped
 * together. on() registers a tag with the bus, remembers its Observable under that tag, and
 * subscribes on the Android main thread with errors only printed. clear() disposes every
 * subscription and unregisters each remembered tag.
 */
package com.yf.module_basetool.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RxBusManager {
    //RxBus
    public RxBus mRxBus;
    //管理订阅者者
    public Map<String, Observable<?>> mObservableMap;
    //订阅者管理
    public CompositeDisposable mCompositeSubscription;

    public RxBusManager() {
        //获取实例
        this.mRxBus = RxBus.getDefault();
        //管理订阅者
        this.mObservableMap = new HashMap<>();
        this.mCompositeSubscription = new CompositeDisposable();
    }


    /**
     * 添加订阅者事件。
     */
    public void add(Disposable d) {
        // Disposables added here are disposed by clear().
        mCompositeSubscription.add(d);
    }

    /**
     * 清除所有订阅者，取消任务
     */
    public void clear() {
        // After dispose(), the CompositeDisposable disposes anything added later at once, so
        // subscriptions made through on() after clear() stop immediately.
        mCompositeSubscription.dispose();
        //移除注册过的事件。
        for (Map.Entry<String, Observable<?>> entry : mObservableMap.entrySet()) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 注册事件
     */
    public void on(String tag, Consumer<Object> next) {
        // Calling on() twice with the same tag replaces the earlier map entry, so clear()
        // unregisters only the latest Observable for that tag, though both subscriptions are
        // disposed.
        Observable<Object> mObservable = mRxBus.register(tag);
        //存储订阅者用于清理事件
        mObservableMap.put(tag, mObservable);
        mCompositeSubscription.add(mObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(next, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }


    /**
     * 事件发射
     */
    public void post(Object tag,Object content) {
        mRxBus.post(tag, content);
    }
}
