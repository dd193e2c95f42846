/*
 * Wraps a single TerminalDetailBean under snDetails, which stays null until assigned.
 */
package com.yf.module_bean.agent.home

class TerminalDetailData {
    var snDetails:TerminalDetailBean?=null
}
