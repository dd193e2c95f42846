/*
 * Policy entry whose id, name and URL default to zero or empty.
 */
package com.yf.module_bean.agent.sale

class PolicyKHBean {
    var policyId:Int = 0
    var policyName:String = ""
    var policyUrl:String = ""
}
