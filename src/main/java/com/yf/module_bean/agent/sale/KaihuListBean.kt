/*
 * Holds a nullable parameter bean and a nullable apply list.
 */
package com.yf.module_bean.agent.sale

import com.yf.module_bean.agent.home.CallBackRecParBean

class KaihuListBean {
    var PARAM: CallBackRecParBean? = null
    var applyList: MutableList<ApplyBean>? = null
}
