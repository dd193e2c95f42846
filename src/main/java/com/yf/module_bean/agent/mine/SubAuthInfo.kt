/*
 * Holds an auth URL and a request ID, both nullable strings that default to null.
 */
package com.yf.module_bean.agent.mine

class SubAuthInfo() {
    var authUrl:String?=null
    var requestId:String?=null
}
