package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;
import com.rennemex.jfpalpay_v2_ui.util.LogUtil;

public class PayAuthCallback extends ResponseListener {
	public final PayController payHost;
	public final PayCallStateListener listener;

	public PayAuthCallback(PayController payController, PayCallStateListener callStateListener) {
		this.payHost = payController;
		this.listener = callStateListener;
	}

	@Override
	public void onError(final ResponseBuilder builder) {
		listener.workCall(builder);
	}

	/**
	 * Fills info2 from the response and reports 0x1A5 with the order validity period instead of
	 * forwarding the builder. info2 must not be null here.
	 */
	@Override
	public void onSuccess(ResponseBuilder builder) {
		// Must run before the log and the state call, which read fields it fills.
		new ResponseParser().fillPayInfo(builder, payHost.info2);
		LogUtil.log("sysOrderId %s", payHost.info2.getSysOrderId());
		listener.onStateCall("0x1A5", payHost.info2.getOrderValidityPeriod());
	}
}
