/*
 * Pairs an image path string with a FileVoBean; both start as null.
 */
package com.yf.module_bean.agent.sale

class UpKhPic {

    var imgPath: String? = null
    var fileVo: FileVoBean? = null


}
