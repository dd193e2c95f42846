/*
 * Wraps one NfcSDKTask built from the NFC device descriptor and forwards opening, disabling and
 * card reading to it. readCard takes the amount, transaction number and NFC serial code from the
 * pay model, and passes a NfcReadListener that continues the flow once the card is read.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.Context;
import android.content.Intent;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_dl.nfctask.NfcSDKTask;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;

//>> NFC读卡
public
final
class NfcCardHelper {
	public NfcSDKTask nfcTask;

	public NfcCardHelper(Context context,
	              DLBean device) {
		if (null == nfcTask)
			nfcTask = new NfcSDKTask(context, device);
	}

	/**
	 * open NFC
	 */
	public
	int openNfc(Context context) {
		// -1 tells the caller that no reader task exists.
		return null != nfcTask
				? nfcTask.openNFC(context)
				: -1;
	}

	public
	void disableNfc(Context context) {
		if (null != nfcTask)
			nfcTask.disableNFC(context);
	}

	/**
	 * NFC读卡，读取结果交给{@link NfcReadListener}
	 */
	public
	void readCard(Context context, Intent intent, SDKPayModel info, PayCallStateListener listener) {
		if (null != nfcTask)
			nfcTask.nfcReadCard(intent,
			                    info.getPayInfo().getAmount(),
			                    info.getTransNo(),
			                    info.getPayInfo().getNfcSnCode(),
			                    new NfcReadListener(this, info, context, listener));
	}

}
