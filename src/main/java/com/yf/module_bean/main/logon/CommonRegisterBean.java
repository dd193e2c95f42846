package com.yf.module_bean.main.logon;

/**
 * 注册的bean类
 */
public class CommonRegisterBean {

}
