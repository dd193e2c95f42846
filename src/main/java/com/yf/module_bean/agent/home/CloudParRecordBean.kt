/*
 * Wraps a nullable list of ListBean records, and each record carries its own state.
 */
package com.yf.module_bean.agent.home

class CloudParRecordBean {
    var listMaps: List<ListBean>? = null
}
