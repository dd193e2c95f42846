/*
 * Waits 5000 ms on the thread running it, then asks RenneMexPay for the QR payment result of
 * NoCardSwiperActivity's pay info, delivered to that activity's responseHandler; the sleep blocks
 * the thread, so it belongs off the main thread.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.os.SystemClock;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

public class DelayedQrResultTask implements Runnable {

    public final NoCardMessageHandler handler;

    public DelayedQrResultTask(NoCardMessageHandler handler) {

        this.handler = handler;
    }

    @Override
    public void run() {
        SystemClock.sleep(5000L);
        RenneMexPay.getInstance().qrPayResult(NoCardSwiperActivity.getPayInfo(handler.activity), handler.activity.responseHandler);
    }
}
