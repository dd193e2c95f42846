/*
 * Holds an apply record; text fields default to empty, while agreeCode, bizStatus, remark and
 * confirmTime may be null.
 */
package com.yf.module_bean.agent.sale

class ApplyBean {
    var id = 0
    var applyCode  = ""
    var signBody   = ""
    var scc        = ""
    var legalName  = ""
    var agreeCode: String? = null
    var bizStatus: Int? = null
    var createTime   = ""
    var operationTime = ""
    var contact   = ""

    var remark: String? = null
    var confirmTime  : String? = null
}
