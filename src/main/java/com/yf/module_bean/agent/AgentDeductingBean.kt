/*
 * Holds one nullable deduction log whose rates and operation time are all strings.
 */
package com.yf.module_bean.agent

class AgentDeductingBean {
    var agentDeductLog: AgentDeducting?=null

    /**
     * Because this class is inner, each instance needs an enclosing AgentDeductingBean.
     */
    inner class AgentDeducting{
        var activationRate:String?=null
        var activityRate:String?=null
        var operationTime:String?=null
        var txnRate:String?=null
        var vipRate:String?=null
    }
}
