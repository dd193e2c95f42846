/*
 * Asks RenneMexPay once, with no delay, for the QR payment result of NoCardActivity's pay info;
 * NoCardActivity's responseHandler gets it and may schedule another poll.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

public class QrPayResultTask implements Runnable {
    public final QrResultHandler handler;

    public QrPayResultTask(QrResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        RenneMexPay.getInstance().qrPayResult(NoCardActivity.getPayInfo(handler.activity), handler.activity.responseHandler);
    }
}
