/*
 * Wraps a SubMentinfo under settleMentInfo, which stays null until assigned.
 */
package com.yf.module_bean.agent.mine

class SettleMentInfo() {
    var settleMentInfo:SubMentinfo? = null
}
