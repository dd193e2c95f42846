/*
 * SuccessActivity posts this to its signature ImageView, so it runs on the UI thread. It decodes
 * the pay model's signature bytes into a bitmap and sets it as the image.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import com.rennemex.jfpalpay_v2_ui.util.BitmapUtils;

public class SignatureImageLoader implements Runnable {
    public final SuccessActivity activity;

    public SignatureImageLoader(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SuccessActivity.getSignatureImage(this.activity).setImageBitmap(BitmapUtils.toBitmap(SuccessActivity.getPayInfo(this.activity).getSignBitmapByte()));
    }
}
