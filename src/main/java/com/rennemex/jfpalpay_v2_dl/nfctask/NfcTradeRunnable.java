/*
 * Runs one NFC trade off the calling thread. It zero-pads the amount to 12 digits and takes the
 * tag from the intent; when both the tag and the task's loaded callback exist, it resets the
 * callback and passes the trade to it.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.jfpaldl.contract.DLContract;

public class NfcTradeRunnable implements Runnable {

    public final NfcTaskBase task;
    public final String amount;
    public final String keyInfo;
    public final Intent intent;
    public final String extra;
    public final DLContract.NFCTaskImpl.NfcListener listener;

    public NfcTradeRunnable(NfcTaskBase task, String amount, String keyInfo, Intent intent, String extra, DLContract.NFCTaskImpl.NfcListener listener) {
        this.task = task;
        this.amount = amount;
        this.keyInfo = keyInfo;
        this.intent = intent;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        String amountFinal = task.convertMoneyTo12(amount);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Without a tag or a loaded callback the run ends silently, and the listener is not called
        // here.
        if (tag != null && task.callback != null) {
            task.callback.reset();
            task.callback.nfcTrade(tag,amountFinal, keyInfo, extra, listener);
        }
    }
}
