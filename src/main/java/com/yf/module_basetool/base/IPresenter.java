/*
 * Presenter contract with a single detachView hook, which BaseLazyLoadFragment calls from
 * onDestroyView when a presenter is set.
 */
package com.yf.module_basetool.base;

public interface IPresenter {
    /**
     * 视图销毁时释放presenter内存
     */
    void detachView();
}
