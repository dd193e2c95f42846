/*
 * Presenter contract that binds a view of type T with takeView and releases it with dropView.
 */
package com.yf.module_basetool.base;

public interface BasePresenter<T> {
    /**
     * 绑定View
     */
    void takeView(T mView);

    /**
     * 释放View
     */
    void dropView();
}
