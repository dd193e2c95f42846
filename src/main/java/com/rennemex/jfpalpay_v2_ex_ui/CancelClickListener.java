/*
 * Dialog button handler that ends the NFC screen as a user cancel, reporting code SDK01 together
 * with the pay type held in the activity's PayInfo.
 */
package com.rennemex.jfpalpay_v2_ex_ui;

import android.content.DialogInterface;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final NfcActivity nfcActivity;

    public CancelClickListener(NfcActivity activity) {
        nfcActivity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        NfcActivity.finishWithCancel(nfcActivity, ResultCodes.SDK01, NfcActivity.getPayInfo(nfcActivity).getPayType());
    }
}
