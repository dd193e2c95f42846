/*
 * Holds one nullable backUrl string, which stays null until set.
 */
package com.yf.module_bean.agent.sale

class SignProfile {
    var backUrl: String? = null
}
