/*
 * Handles the reply to queryWithdrawalsAccountTask by forwarding the ResponseBuilder to workCall
 * on either outcome. The listener must be non-null, and controller state stays untouched.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * desc:    查询钱包余额
 */
public class QueryWithdrawalCallback extends ResponseListener {

	public final PayController payHost;
	public final PayCallStateListener listener;

	public QueryWithdrawalCallback(PayController controller, final PayCallStateListener callStateListener) {
		this.payHost = controller;
		this.listener = callStateListener;
	}

	@Override public void onError(ResponseBuilder builder) {
		listener.workCall(builder);
	}

	@Override public void onSuccess(ResponseBuilder builder) {
		listener.workCall(builder);
	}
}
