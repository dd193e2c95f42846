/*
 * Holds one call-back record: the agents involved, its timestamps, state and revoke id, plus
 * customer, policy and sn details.
 */
package com.yf.module_bean.agent.home

class CallBackRecordItemBean {
    /**
     * Prints only the first eight fields and leaves out customerName, policyName and sn. A null
     * field shows up as the text null inside the quotes.
     */
    override fun toString(): String {
        return "CallBackRecordItemBean{" +
                "agentName='" + agentName + '\'' +
                ", toAgentName='" + toAgentName + '\'' +
                ", acceptTime='" + acceptTime + '\'' +
                ", validTime='" + validTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", operationTime='" + operationTime + '\'' +
                ", state='" + state + '\'' +
                ", revokeId='" + revokeId + '\'' +
                '}'
    }

    var agentName: String? = null
    var toAgentName: String? = null
    var acceptTime: String? = null
    var validTime: String? = null
    var createTime: String? = null
    var operationTime: String? = null
    var state: String? = null
    var revokeId: String? = null
    var customerName: String? = null
    var policyName: String? = null
    /**
     * Unlike the string fields, sn is non-null and defaults to zero.
     */
    var sn: Int = 0

}
