/*
 * Wraps a SubAuthInfo under authInfo, which stays null until assigned.
 */
package com.yf.module_bean.agent.mine

class AuthInfoBean() {
    var authInfo:SubAuthInfo?=null
}
