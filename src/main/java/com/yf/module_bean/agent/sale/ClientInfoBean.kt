/*
 * Groups an id with two nullable lists; agentName starts null, outside the constructor.
 */
package com.yf.module_bean.agent.sale

import java.util.ArrayList

class ClientInfoBean(
    var id: Int?,
    var serviceCompany: ArrayList<ServiceCompanyItem>?,
    var signCompany: ArrayList<signCompanyItem>?,
){
    var agentName: String? = null
}
