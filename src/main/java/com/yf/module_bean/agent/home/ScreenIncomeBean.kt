/*
 * Carries an integer earnings total, along with its parameter block and the matching list of
 * earnings entries.
 */
package com.yf.module_bean.agent.home

class ScreenIncomeBean {
    var sumEarnings :Int =0
    var PARAM: CallBackRecParBean? = null
    var earningsList :List<EarningListBean>? = null
}
