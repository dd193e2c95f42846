/*
 * Wraps a nullable mutable list of policy entries, null until set.
 */
package com.yf.module_bean.agent.sale

class PolicyListBean {
    var policyList:MutableList<PolicyKHBean>? = null
}
