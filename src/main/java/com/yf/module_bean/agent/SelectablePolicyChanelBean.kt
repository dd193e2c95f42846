/*
 * Pairs the selectable channels with policies, and each policy owns its own list of sub-policies.
 * The nested classes are inner, so they need an enclosing instance.
 */
package com.yf.module_bean.agent

data class SelectablePolicyChanelBean (var channelList: List<Chanel>, var policyList: List<Policy>){
    inner class Chanel( var agentId:String, var agentName:String)
    inner class Poli( var subPolicyId:String, var poliName:String)
    inner class Policy(var policyId:String, var policyName:String,  var poliList:List<Poli>)
}
