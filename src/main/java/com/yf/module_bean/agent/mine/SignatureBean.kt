/*
 * Holds a single non-nullable image path string.
 */
package com.yf.module_bean.agent.mine

class SignatureBean() {
    var imgPath: String = ""
}
