/*
 * name and value are read-only and start out null, while min and max can be set.
 */
package com.yf.module_bean.agent.home

class ActivityItem {
    val name: String? = null
    var min: String? = null
    var max: String? = null
    val value: String? = null
}
