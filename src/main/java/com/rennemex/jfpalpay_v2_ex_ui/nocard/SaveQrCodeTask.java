/*
 * Captures NoCardActivity's QR image, at its measured height, into a bitmap, writes it under
 * qrCode named by the current time in milliseconds, and sends message 3 with the saved path to the
 * activity's handler.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.graphics.Bitmap;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.util.BitmapUtils;

public class SaveQrCodeTask implements Runnable {

    public final NoCardActivity activity;

    public SaveQrCodeTask(NoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap save = BitmapUtils.captureView(NoCardActivity.getQrImageView(activity), null, -1, NoCardActivity.getQrImageView(activity).getMeasuredHeight());
        // On a null capture nothing is sent and saved stays false, so the user can tap save again.
        if (save != null) {
            NoCardActivity.setSaved(activity,!NoCardActivity.isSaved(activity));
            String picName = System.currentTimeMillis() + "";
            String path = BitmapUtils.saveBitmap(activity, save, picName, "qrCode");
            activity.handler.obtainMessage(3, activity.getResources().getString(R.string.sdk_ui_success_tv_hint) + path + "查看").sendToTarget();
        }
    }
}
