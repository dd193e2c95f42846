/*
 * Holds one nullable insurance return status, null until assigned.
 */
package com.yf.module_bean.publicbean

class TInsuranceBean {
    var insuranceRetStatus:String?=null
}
