/*
 * Turns the payment result broadcast into a ResponseBuilder built from its code and message
 * extras. It tags the builder with the controller's current payType and hands it to
 * callStateListener.workCall.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * desc:    接收支付结果广播，转交给状态回调
 */
public class PayResultReceiver extends BroadcastReceiver {


	public final PayController payHost;

	public PayResultReceiver(PayController controller) {
		this.payHost = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.rennemex.jfpalpay.pay.result".equals(intent.getAction())) {
			if (payHost.callStateListener != null) {
				ResponseBuilder resultBuilder = new ResponseBuilder(intent.getStringExtra("com.rennemex.jfpalpay.code"), intent.getStringExtra("com.rennemex.jfpalpay.msg"));
				resultBuilder.setPayType(payHost.payType);
				payHost.callStateListener.workCall(resultBuilder);
			}
			// Runs even when no listener is set, so each registration handles at most one result.
			context.unregisterReceiver(this);
		}
	}
}
