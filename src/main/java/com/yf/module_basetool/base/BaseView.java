/*
 * View contract paired with a presenter of type P that also receives a request result of type T.
 */
package com.yf.module_basetool.base;

public interface BaseView<P, T> {

    /**
     * 绑定控制器
     */
    void setPresenter(P p);

    void setRequestReturn(T requestReturn);
}
