/*
 * Handles the reply to noCardPayTask by passing the ResponseBuilder unchanged to the listener's
 * workCall, for both error and success. It keeps no payModel, so a late reply still reaches the
 * listener. The listener must be non-null.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * desc:    无卡支付网络回调类
 */
public class PayNoCardCallback extends ResponseListener {
    public final PayController payHost;
    public final PayCallStateListener listener;

    public PayNoCardCallback(PayController payController, PayCallStateListener callStateListener) {
        this.payHost = payController;
        this.listener = callStateListener;
    }

    @Override
    public void onError(final ResponseBuilder builder) {
        listener.workCall(builder);
    }

    @Override public void onSuccess(ResponseBuilder builder) {
        listener.workCall(builder);
    }
}
