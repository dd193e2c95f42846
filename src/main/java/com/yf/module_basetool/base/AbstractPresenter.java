package com.yf.module_basetool.base;

import d.a.a0.a_2;
import d.a.a0.b_2;

/**
 * mvp中的Presenter基类
 **/
public abstract class AbstractPresenter<T extends BaseViewRefactor> implements BasePresenter<T> {

    public T mView;
    public a_2 mCompositeDisposable;

    /**
     * The container is created lazily on the first subscription. dropView touches it only if it
     * exists.
     */
    public void addSubscribe(b_2 disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new a_2();
        }
        mCompositeDisposable.c(disposable);
    }

    @Override
    public void dropView() {
        // After dropView mView is null, so late results must check it before use.
        mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.a();
        }
    }

    @Override
    public void takeView(T view) {
        mView = view;
    }
}
