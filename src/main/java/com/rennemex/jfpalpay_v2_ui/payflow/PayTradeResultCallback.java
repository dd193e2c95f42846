package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

public class PayTradeResultCallback extends ResponseListener {
	public final PayController payHost;
	public final PayCallStateListener listener;
	public final SDKPayModel info2;

	public PayTradeResultCallback(PayController controller, final PayCallStateListener callStateListener) {
		this.payHost = controller;
		this.listener = callStateListener;
		this.info2 = controller.info2;
	}

	@Override
	public void onError(ResponseBuilder builder) {
		listener.workCall(builder);
	}

	/**
	 * If destroy() cleared info2, or a new trade replaced it, before the response arrived, the
	 * success is dropped and the listener gets no call.
	 */
	@Override public void onSuccess(ResponseBuilder builder) {
		if (payHost.info2 != null && payHost.info2 == info2) {
			// Allows the next NFC intent to start a card read. PayController.onNewIntent clears
			// the flag again, so each trade reads at most one card.
			payHost.info2.setAllowReadNfc(true);
			new ResponseParser().fillPayInfo(builder, payHost.info2);

			listener.onStateCall("0x1A5", payHost.info2.getOrderValidityPeriod());
		}
	}
}
