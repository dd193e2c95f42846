/*
 * Pairs a CallBackRecParBean block with a nullable list of call-back record rows.
 */
package com.yf.module_bean.agent.home

class CallBackRecordBean {
    var PARAM: CallBackRecParBean? = null
    var ROWS: List<CallBackRecordItemBean>? = null

}
