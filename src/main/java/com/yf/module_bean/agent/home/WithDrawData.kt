/*
 * Pairs a list of WithDrawItem rows with a CallBackRecParBean; both start null.
 */
package com.yf.module_bean.agent.home

class WithDrawData {
    var ROWS:List<WithDrawItem>?=null
    var PARAM:CallBackRecParBean?=null
}
