package com.yf.module_bean.agent.home

/**
 * One entry of ListBean.afParam (cloud parameter records, an agent-side call that no screen of
 * this app reads): its fields are not known here.
 */
class CustomParamBean
