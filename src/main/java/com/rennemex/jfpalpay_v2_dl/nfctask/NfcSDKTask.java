/*
 * Final public entry point for NFC card reading. Its constructor and overrides only delegate to
 * NfcTaskBase, so the behaviour lives there, and creating it starts the background plugin load.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import android.content.Context;
import android.content.Intent;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.jfpaldl.contract.DLContract;

/**
 * 刷卡相关方法SDK
 *
 */
public final class NfcSDKTask extends NfcTaskBase {

    /**
     * 初始化NFC
     * @param ctx
     * @param bean
     */
    public NfcSDKTask(final Context ctx, DLBean bean) {
        super(ctx,bean);
    }

    @Override
    public void disableNFC(Context ctx) {
        super.disableNFC(ctx);
    }

    @Override
    public void nfcReadCard(final Intent intent, final String amount, String keyInfo, final String extra, DLContract.NFCTaskImpl.NfcListener listener) {
        super.nfcReadCard(intent, amount, keyInfo, extra, listener);
    }

    @Override
    public int openNFC(Context ctx) {
        // Passes the base result codes -1, 0 or 1 through unchanged.
        return super.openNFC(ctx);
    }

}
