/*
 * Holds a record's custom parameter list, its creation time and an integer state that defaults to
 * zero.
 */
package com.yf.module_bean.agent.home

class ListBean {
    var afParam: List<CustomParamBean>? = null
    var createTime: String? =null
    var state: Int =0
}
