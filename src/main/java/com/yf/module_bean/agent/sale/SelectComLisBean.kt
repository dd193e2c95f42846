/*
 * Wraps a nullable list of company entries, null until assigned.
 */
package com.yf.module_bean.agent.sale

class SelectComLisBean {
    var companyList: ArrayList<SelectComKh>?=null
}
