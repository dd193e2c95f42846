/*
 * Click listener that opens the system Bluetooth settings from the activity held by the
 * SwipeAnimCallback that installed it.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.view.View;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

public class RetryClickListener implements View.OnClickListener {

	public final SwipeAnimCallback host;
	
	public RetryClickListener(SwipeAnimCallback host) {
		super();
		this.host = host;
	}

	public void onClick(View v) {
		ViewUtils.openBluetoothSettings(host.activity);
	}

}
