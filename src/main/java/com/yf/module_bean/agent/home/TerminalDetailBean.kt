/*
 * Mutable holder for a terminal's detail fields; every property is nullable and starts null, so
 * each reader must handle absent values.
 */
package com.yf.module_bean.agent.home

/**
 *desc:终端详情
 */
class TerminalDetailBean {
    var bindTime: String? = null
    var activitionTime:String?=null
    var customerName: String? = null
    var customerId: Int? = null
    var mobile: String? = null
    var isVip:Int ?=null
    var state: Int? = null
    var sn: String? = null
    var txnFee: String? = null
    var txnRate: String? = null
    var policyName: String? = null
    var parentName: String? =null
    var sumAmount: Int? = null
    var agentName:String?=null
    var subPolName:String?=null
}
