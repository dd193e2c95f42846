/*
 * Holds the selectable customer rates, the rate bounds and the fee options. cusRateState starts at
 * zero, while isVip starts out null.
 */
package com.yf.module_bean.agent.home

class ModifyParamsData {
    var cusRateSelect: List<String>? = null
    var rateMax: String? = null
    var rateMin: String? = null
    var couFee: List<String>? = null
    var cusRateState:Int? = 0
    var isVip:Int? = null

}
