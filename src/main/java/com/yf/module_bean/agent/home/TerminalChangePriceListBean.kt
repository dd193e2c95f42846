/*
 * Holds one terminal's price-change request row: customer, policy, fee and rate as strings, a
 * numeric state, and creation and update times.
 */
package com.yf.module_bean.agent.home

/**
 *desc: 申请涨价 响应参数
 */
class TerminalChangePriceListBean {
    var createTime:String?=null
    var customerId:Int = 0
    var customerName:String?=null
    var policyName:String?=null
    var sn:String?=null
    var state:Int?=null
    var txnFee:String?=null
    var txnRate:String?=null
    var updateTime:String?=null
}
