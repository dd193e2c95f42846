/*
 * Background step of signing. It draws the gesture view to a bitmap and compresses it, keeps the
 * raw bytes on the pay model, logs their size, and posts the Base64 text as message 10 so
 * HandSignHandler calls submitSign.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.util.Log;

import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;
import com.rennemex.jfpalpay_v2_ui.util.ImageUtils;

public class SignatureEncodeTask implements Runnable {
    public final HandSignActivity activity;

    public SignatureEncodeTask(HandSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageUtils.createBitmap(this.activity.gestureView);
        byte[] bs = ImageUtils.compress(bitmap);
        String encodedSignature = Base64Codec.encode(bs);
        Log.i("signSize", Formatter.formatFileSize(this.activity, (long)bs.length));
        // SuccessActivity later shows these bytes through SignatureImageLoader, or hides the
        // signature caption if they are null.
        this.activity.payInfo.setSignBitmapByte(bs);
        this.activity.handler.obtainMessage(10, encodedSignature).sendToTarget();
    }
}
