/*
 * Holds one agent's name, id and QR rate. agentId is nullable but starts at zero.
 */
package com.yf.module_bean.agent.home

class CompanyBean {
    var agentName: String? = null
    var agentId: Int? = 0
    var qrRate :String? = null
}
