/*
 * Base RxJava observer that keeps its subscription and an optional Activity, and reports errors
 * through NetworkError only while that Activity is still alive. On error or completion it
 * dismisses the loading dialog and disposes once. Subclasses override onNext, which does nothing
 * here.
 */
package com.yf.module_basetool.http.request;

import android.app.Activity;

import com.yf.module_basetool.http.exception.NetworkError;
import com.yf.module_basetool.http.progress.DialogLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.lang.ref.WeakReference;

/**
 * note：Base Observer
 */
public abstract class BaseObserver<T> implements Observer<T> {
    public Disposable disposable;

    public final WeakReference<Activity> mActivity;

    /**
     * With a null Activity, onError shows no NetworkError UI and only logs and disposes.
     */
    public BaseObserver() {
        mActivity = new WeakReference<>(null);
    }

    public BaseObserver(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {
        Timber.d(e.toString());
        if (mActivity.get() != null) {
            NetworkError.error(mActivity.get(), e);
        }
        disposeIt();
    }

    @Override
    public void onComplete() {
        disposeIt();
    }

    /**
     * Runs at most once per subscription, because disposable is nulled after the first pass, so an
     * onComplete that follows an onError skips it; clearing the weak reference drops the Activity.
     */
    private void disposeIt() {
        if (disposable != null && !disposable.isDisposed()) {
            DialogLoading.getInstance(mActivity.get()).dismiss(mActivity.get());
            disposable.dispose();
            disposable = null;
            mActivity.clear();
        }
    }
}
