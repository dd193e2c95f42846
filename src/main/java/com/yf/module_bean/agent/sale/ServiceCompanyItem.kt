/*
 * Holds a company's numeric id, code and name, all required.
 */
package com.yf.module_bean.agent.sale

class ServiceCompanyItem(var braComId: Int, var braCode :String, var braName:String) {
}
