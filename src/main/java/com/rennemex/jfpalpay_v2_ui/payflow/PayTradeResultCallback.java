package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

public class PayTradeResultCallback extends ResponseListener {
	public final PayController payHost;
	public final PayCallStateListener listener;
	public final SDKPayModel payModel;

	public PayTradeResultCallback(PayController controller, final PayCallStateListener callStateListener) {
		this.payHost = controller;
		this.listener = callStateListener;
		this.payModel = controller.payModel;
	}

	@Override
	public void onError(ResponseBuilder builder) {
		listener.workCall(builder);
	}

	/**
	 * If destroy() cleared payModel, or a new trade replaced it, before the response arrived, the
	 * success is dropped and the listener gets no call.
	 */
	@Override public void onSuccess(ResponseBuilder builder) {
		if (payHost.payModel != null && payHost.payModel == payModel) {
			// Allows the next NFC intent to start a card read. PayController.onNewIntent clears
			// the flag again, so each trade reads at most one card.
			payHost.payModel.setAllowReadNfc(true);
			new ResponseParser().fillPayInfo(builder, payHost.payModel);

			listener.onStateCall("0x1A5", payHost.payModel.getOrderValidityPeriod());
		}
	}
}
