/*
 * Holds the cloud QR rate bounds as strings, together with a page of company rates.
 */
package com.yf.module_bean.agent.home

/**
 * @desc 代理商云闪付修改参数实体类
 */
class CloudParamData {
    var qrRateMax : String? = null
    var qrRateMin : String? = null
    var list:CompanyDataBean? = null
}
