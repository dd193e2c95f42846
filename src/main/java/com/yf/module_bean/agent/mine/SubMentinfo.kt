/*
 * Groups settlement account fields: account identity, bank and branch details, card and ID image
 * URLs, and isPublicAcc as the only Int. Every field is nullable and null by default.
 */
package com.yf.module_bean.agent.mine

class SubMentinfo() {
    var account:String? = null
    var accountName:String? = null
    var accountType:String? = null
    var bankAddress:String? = null
    var bankAddressName:String? = null
    var bankbranchName:String? = null
    var bankCardUrl:String? = null
    var bankMobile:String? = null
    var bankName:String? = null
    var interbankNo:String? = null
    var depositAccount:String? = null
    var idcardUrlFront:String? = null
    var idcardUrlBack:String? = null
    var isPublicAcc: Int? = null

}
