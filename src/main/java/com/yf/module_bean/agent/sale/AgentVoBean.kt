/*
 * Wraps one nullable agentVo value, which stays null until assigned.
 */
package com.yf.module_bean.agent.sale

class AgentVoBean {
    var agentVo: SubAgentVoBean? = null
}
