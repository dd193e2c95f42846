/*
 * Holds three nullable ids and a file URL, all starting null.
 */
package com.yf.module_bean.agent.sale

class FileVoBean {
    var id: Int?=null
    var bizType: Int?=null
    var bizId: Int?=null

    var fileUrl : String?=null
}
