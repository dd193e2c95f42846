/*
 * Contract for a component's setup hook: init receives the BaseApplication, and getAppliaction
 * returns a BaseApplication.
 */
package com.yf.module_basetool.base;

/**
 * 组件Application接口，功能：初始化组件内各种框架，必须要实现该接口
 * {@link IComponentApplication#init(BaseApplication)}方法
 */
public interface IComponentApplication {

    void init(BaseApplication application);

    BaseApplication getAppliaction();

}
