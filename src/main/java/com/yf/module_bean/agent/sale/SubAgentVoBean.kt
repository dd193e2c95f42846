/*
 * Pairs an agent id and name, defaulting to zero and empty.
 */
package com.yf.module_bean.agent.sale

class SubAgentVoBean {
    var agentId:Int = 0
    var agentName: String =""
}
