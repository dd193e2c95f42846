/*
 * Dialog button handler that opens the system NFC settings screen; the NFC activity stays open, so
 * its next resume checks NFC again.
 */
package com.rennemex.jfpalpay_v2_ex_ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class NfcSettingsClickListener implements DialogInterface.OnClickListener {

    public final NfcActivity nfcActivity;

    public NfcSettingsClickListener(NfcActivity activity) {
        nfcActivity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        nfcActivity.startActivity(intent);
    }
}
