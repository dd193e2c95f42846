/*
 * Holds an operator's profile and login result. Ids, flags and times default to zero or false,
 * text fields default to empty strings, and only isSaleType starts out null.
 */
package com.yf.module_bean.agent

class OperatorBean {
    var email: Int = 0
    var isSaleType: Int? = null
    var lastLoginTime: Long = 0
    var opId: Int = 0
    var res: Boolean = false
    var mobile: String  = ""
    var msg: String  = ""
    var orgName: String  = ""
    var realName: String  = ""
    var roleName: String  = ""
    var userName: String  = ""
    var token: String  = ""
    var roleCode: String = ""
    var orgCode: String = ""
}
