/*
 * Holds a code, an agent id and an agent name, defaulting to zero and empty.
 */
package com.yf.module_bean.agent.sale

class SuperiorBean {

    var code = 0
    var agentId = 0
    var agentName: String = ""
}
