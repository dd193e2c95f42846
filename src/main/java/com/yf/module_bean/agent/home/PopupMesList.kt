/*
 * Holds one pop-up message's title, content, time, state and id, all as nullable strings.
 */
package com.yf.module_bean.agent.home

class PopupMesList {
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var state: String? = null
    var messageId: String? = null
}
