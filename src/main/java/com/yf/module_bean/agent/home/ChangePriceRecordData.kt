/*
 * Reading any lateinit string before it has been set throws UninitializedPropertyAccessException.
 * customerId defaults to zero.
 */
package com.yf.module_bean.agent.home

class ChangePriceRecordData {
    lateinit var updateTime:String
    lateinit var txnRate:String
    lateinit var txnFee:String
    lateinit var sn:String
    lateinit var createTime:String
    lateinit var customerName:String
    var customerId:Int=0
}
