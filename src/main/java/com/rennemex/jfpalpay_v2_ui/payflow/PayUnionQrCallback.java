/*
 * Handles the reply to unionQRPay. Error and success both go unchanged to the listener's workCall.
 * Unlike the trade callbacks, it ignores payModel, and the listener must be non-null.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

public class PayUnionQrCallback extends ResponseListener {
    public final PayController payHost;
    public final PayCallStateListener listener;

    public PayUnionQrCallback(PayController controller, final PayCallStateListener callStateListener) {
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
