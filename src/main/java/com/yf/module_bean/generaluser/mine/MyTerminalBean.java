/*
 * One row of the merchant's terminal list, holding six display strings with plain getters and
 * setters. Rates and fees are kept as strings, so nothing here parses or validates them; any
 * arithmetic must convert first.
 */
package com.yf.module_bean.generaluser.mine;

/**
 * @func  商家用户-》我的--》我的终端--》终端列表数据实体类
 */
public class MyTerminalBean {
	/*-----------------------------显示在列表的字段-----------------------------*/
	public String realName,NMSQ,rate,unionPayRate,fee,agentName;//真名、年米手续费、费率、银联费率、手续费、代理名

	/*-------------------------getter、setter方法------------------*/
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public String getNMSQ() {
		return NMSQ;
	}

	/**
	 * The parameter differs from the field NMSQ only by case, so the assignment needs no this
	 * prefix.
	 */
	public void setNMSQ(String nMSQ) {
		NMSQ = nMSQ;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getUnionPayRate() {
		return unionPayRate;
	}

	public void setUnionPayRate(String unionPayRate) {
		this.unionPayRate = unionPayRate;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
}
