/*
 * Wraps a nullable list of protocol items given at construction.
 */
package com.yf.module_bean.agent.sale

class ProtocolBean(var applyList:ArrayList<ProtocolItemBean>?) {
}
