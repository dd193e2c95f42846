package com.yf.module_bean.agent.sale

/**
 * One entry of ProtocolBean.applyList (api_320, an agent-side call that no screen of this app
 * reads): its fields are not known here.
 */
class ProtocolItemBean
