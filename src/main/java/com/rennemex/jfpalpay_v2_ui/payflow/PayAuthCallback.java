package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;
import com.rennemex.jfpalpay_v2_ui.util.LogUtil;

public class PayAuthCallback extends ResponseListener {
	public final PayController payHost;
	public final PayCallStateListener listener;
	public final SDKPayModel payModel;

	public PayAuthCallback(PayController payController, PayCallStateListener callStateListener) {
		this.payHost = payController;
		this.listener = callStateListener;
		this.payModel = payController.payModel;
	}

	@Override
	public void onError(final ResponseBuilder builder) {
		listener.workCall(builder);
	}

	/**
	 * Fills payModel from the response and reports 0x1A5 with the order validity period instead of
	 * forwarding the builder. Dropped when destroy() cleared payModel or a new trade replaced it.
	 */
	@Override
	public void onSuccess(ResponseBuilder builder) {
		if (payHost.payModel != payModel) return;
		// Must run before the log and the state call, which read fields it fills.
		new ResponseParser().fillPayInfo(builder, payHost.payModel);
		LogUtil.log("sysOrderId %s", payHost.payModel.getSysOrderId());
		listener.onStateCall("0x1A5", payHost.payModel.getOrderValidityPeriod());
	}
}
