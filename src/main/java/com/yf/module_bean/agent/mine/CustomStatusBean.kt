/*
 * Copies the constructor arguments into mutable properties; content is stored as status_content.
 */
package com.yf.module_bean.agent.mine

/**
 *desc: 用户现状 模型实体类
 */
class CustomStatusBean(title:String, status:Int?, content:String?) {
    var title:String=title
    var status:Int?=status
    var status_content:String?=content
}
