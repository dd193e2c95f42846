/*
 * Wraps a nullable list of SuperiorBean entries, which stays null until assigned.
 */
package com.yf.module_bean.agent.sale

class SuperiorListBean {

    var agentList: List<SuperiorBean>? = null

}
