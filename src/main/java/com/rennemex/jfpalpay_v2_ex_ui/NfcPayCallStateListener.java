/*
 * Turns SDK payment callbacks into NfcActivity actions. Errors end the screen with the SDK's code,
 * success plays a prompt and returns the transaction id, and progress states pick a voice prompt.
 */
package com.rennemex.jfpalpay_v2_ex_ui;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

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
        // The extras are ignored; only the transaction id is returned, with RESULT_CODE_CARD_PAY.
        nfcActivity.finishWithResultCode(RenneMexPay.RESULT_CODE_CARD_PAY, transId);
    }

    @Override public void onStateCall(String state, String message) {
        // States outside both branches play nothing.
        if (ID_NFC_READ_CARD.equals(state) || ID_ORDER_AUTH.equals(state)) {
            NfcActivity.onPaymentProcessing(nfcActivity);
        } else if (ID_ORDER_AUTH_SUCCESS.equals(state) || ID_NFC_READ_CARD_COMPLETE.equals(state)) {
            NfcActivity.onPaymentWaiting(nfcActivity);
        }
    }
}
