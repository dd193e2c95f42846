/*
 * Handles the reply to withdrawalsTask. Error and success both forward the ResponseBuilder to
 * workCall, and nothing on the controller is read or changed.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * desc:    提现请求回复处理
 */
public class WithdrawalCallback extends ResponseListener {
	public final PayController payHost;
	public final PayCallStateListener listener;

	public WithdrawalCallback(PayController controller, final PayCallStateListener callStateListener) {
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
