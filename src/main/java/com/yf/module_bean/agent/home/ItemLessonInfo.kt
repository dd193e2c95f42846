/*
 * Holds a lesson's title and url, and both are null until they are set.
 */
package com.yf.module_bean.agent.home

class ItemLessonInfo {
    var mTitle: String? = null
    var url: String? = null
}
