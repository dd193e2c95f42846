/*
 * Company entry with id, register number, name and status, empty by default.
 */
package com.yf.module_bean.agent.sale

class SelectComKh {
    var id = ""
    var registerNo = ""
    var name = ""
    var status = ""
}
