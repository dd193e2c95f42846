/*
 * Describes one earnings entry. Amounts, dates and the card number are strings, while txnType and
 * profitType are nullable integer codes.
 */
package com.yf.module_bean.agent.home

class EarningListBean {
    var txnType :Int? = null
    var payCardNo :String? = null
    var sn :String? = null
    var createTime :String? = null
    var txnAmount :String? = null
    var shareAmount :String? = null
    var profitOrderId :String? = null
    var profitDate :String? = null
    var profitType :Int? = null
}
