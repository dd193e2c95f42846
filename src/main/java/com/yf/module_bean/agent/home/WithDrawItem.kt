/*
 * One withdrawal record; amount, fee and actualAmount are Ints, and every field is nullable and
 * null by default.
 */
package com.yf.module_bean.agent.home

/**
 *desc: 提现记录item
 */
class WithDrawItem {
    var agentId:Int?=null
    var amount:Int?=null
    var createTime:String?=null
    var fee:Int?=null
    var orderNo:String?=null
    var payBankNo:String?=null
    var state:Int?=null
    var withdrawId:Int?=null
    var record:String?=null
    var actualAmount:Int?=null
}
