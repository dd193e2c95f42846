/*
 * Holds one branch bank choice: its list position, institution name and bank number, all set
 * through the constructor.
 */
package com.yf.module_bean.publicbean

class SelectBranchBankBean {
    var position =0
    var instName:String?=null
    var paybankNo:Long?=0L

    constructor(position: Int, instName: String?, paybankNo: Long?) {
        this.position = position
        this.instName = instName
        this.paybankNo = paybankNo
    }
}
