package com.yf.module_bean.agent.mine

/**
 *desc: 政策签字失败批量上传 请求实体类
 */
class UpSignatureBean constructor(var protocolId:Int, var policyId:Int){

}
