/*
 * Pairs a parameter block with rows of terminal price changes. ROWS is a val, so Kotlin code
 * cannot reassign it.
 */
package com.yf.module_bean.agent.home

class TerminalChangePriceData {
    var PARAM: CallBackRecParBean? = null
    val ROWS: List<TerminalChangePriceListBean>? = null
}
