/*
 * Presenter base that holds its view between takeView and dropView and collects Rx subscriptions
 * so they all end when the view is dropped.
 */
package com.yf.module_basetool.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * mvp中的Presenter基类
 **/
public abstract class AbstractPresenter<T extends BaseViewRefactor> implements BasePresenter<T> {

    public T mView;
    public CompositeDisposable mCompositeDisposable;

    public void addSubscribe(Disposable disposable) {
        // The container is created lazily on the first subscription, so a presenter that never
        // subscribes allocates none.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dropView() {
        mView = null;
        if (mCompositeDisposable != null) {
            // clear() disposes every collected subscription but keeps the container usable, so a
            // view taken again after a pause can add new ones.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void takeView(T view) {
        mView = view;
    }
}
