package com.yf.module_bean.main.logon;

/**
 * 忘记密码的类
 */
public class CommonForgetPwdBean {

}
