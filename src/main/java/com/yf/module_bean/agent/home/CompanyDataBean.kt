/*
 * Pairs a CallBackRecParBean block with a nullable list of CompanyBean rows.
 */
package com.yf.module_bean.agent.home

/**
 * @desc 代理商修改参数变更记录实体类
 */
class CompanyDataBean {
    var PARAM: CallBackRecParBean? = null
    var ROWS: List<CompanyBean>? =null
}
