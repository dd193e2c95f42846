/*
 * Runs on a worker thread. It writes the captured slip bitmap under a name taken from the current
 * millisecond time in a "SalesSlip" location, then posts the returned path as message 10 to the
 * success screen's handler.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.graphics.Bitmap;

import com.rennemex.jfpalpay_v2_ui.util.BitmapUtils;

public class SaveSalesSlipTask implements Runnable {
    public final Bitmap bitmap;
    public final SuccessActivity activity;

    public SaveSalesSlipTask(SuccessActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String path = BitmapUtils.saveBitmap(this.activity, this.bitmap, System.currentTimeMillis() + "", "SalesSlip");
        this.activity.handler.obtainMessage(10, path).sendToTarget();
    }
}
