package com.rennemex.jfpalpay_v2_ex_ui;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

/**
 * Maps SDK trade callbacks onto the NFC screen. Errors end it with the SDK's code, and success
 * plays the prompt before showing the transaction id.
 */
public class NfcPayCallStateListener extends PayCallStateListener {

    public final NfcActivity nfcActivity;

    public NfcPayCallStateListener(NfcActivity activity) {
        nfcActivity = activity;
    }

    @Override public void onErrorStateCall(ResultCodes resultCodes) {
        NfcActivity.finishWithResult(nfcActivity, resultCodes, NfcActivity.getPayInfo(nfcActivity).getPayType());
    }

    @Override public void onSuccessCall(String transId, Object... extras) {
        NfcActivity.onPaymentSucceeded(nfcActivity);
        nfcActivity.finishWithResultCode(101, transId);
    }

    @Override public void onStateCall(String state, String message) {
        // Only these four state codes trigger a voice prompt; every other state is ignored.
        if ("0x2A1".equals(state) || "0x1A0".equals(state)) {
            NfcActivity.onPaymentProcessing(nfcActivity);
        } else if ("0x1A5".equals(state) || "0x2A2".equals(state)) {
            NfcActivity.onPaymentWaiting(nfcActivity);
        }
    }
}
