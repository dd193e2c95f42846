/*
 * Receives the NFC reader's result, stores the card data on the pay model and opens
 * PasswordActivity with that model. args[0] must be a '&'-separated string, and its second field
 * becomes the card info. Any exception along the way is reported as ResultCodes.SDK14 instead of
 * 0x2A2, for example a string with no '&' (index 1 out of range) or a failing startActivity.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.Context;
import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.jfpaldl.contract.DLContract;

/**
 * desc:    NFC读卡完成后保存卡信息，并打开密码界面
 */
public class NfcReadListener implements DLContract.NFCTaskImpl.NfcListener {
	public final NfcCardHelper nfcCardHelper;
	public final SDKPayModel info;
	public final Context context;
	public final PayCallStateListener listener;

	@Override public void completed(Object... args) {
		try {
			String[] trackData = ((String) args[0]).split("&");
			info.setCardInfo(trackData[1]);
			Intent intent = new Intent(context, PasswordActivity.class);
			// Lets startActivity succeed even when context is not an Activity, such as an
			// application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("com.rennemex.jfpalpay.payModel", info);
			context.startActivity(intent);
			if (listener != null)
				listener.onStateCall("0x2A2", "");
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null)
				listener.onErrorStateCall(ResultCodes.SDK14);
		}
	}

	/**
	 * Progress messages from the reader are ignored.
	 */
	@Override public void UI(String msg) {}

	public NfcReadListener(NfcCardHelper nfcCardHelper, SDKPayModel info,
						   Context context, PayCallStateListener listener) {
		this.nfcCardHelper = nfcCardHelper;
		this.info = info;
		this.context = context;
		this.listener = listener;
	}
}
