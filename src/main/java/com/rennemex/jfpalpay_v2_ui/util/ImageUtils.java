/*
 * Turns the signature view into PNG bytes in two steps: createBitmap captures the view at its own
 * size on white, and compress encodes that bitmap.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * The signature image: the view as a bitmap, then PNG bytes.
 */
public final class ImageUtils {

    public static Bitmap createBitmap(View view) {
        return BitmapUtils.captureView(view, null, -1, -1);
    }

    public static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
