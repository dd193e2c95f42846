package com.yf.module_bean.main.logon;

/**
 * 修改密码的bean类
 */
public class CommonUpdatePwdBean {

}
