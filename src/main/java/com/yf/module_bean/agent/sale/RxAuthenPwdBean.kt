/*
 * Carries authentication and password status codes as two required integers.
 */
package com.yf.module_bean.agent.sale

class RxAuthenPwdBean(var authenticationStatus: Int, var passwordStatus: Int) {
}
