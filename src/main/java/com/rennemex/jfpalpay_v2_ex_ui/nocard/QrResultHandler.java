/*
 * Runs on the given looper and turns NoCardActivity's messages into a QR image, a background
 * result check or a toast. qrCode does the encoding.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * NoCardActivity's handler: what 1 draws the QR code of obj (the code URL the pay server gave),
 * 2 asks for the payment's result off the main thread (QrPayResultTask), 3 shows obj as a toast.
 */
public class QrResultHandler extends Handler {
    public final NoCardActivity activity;

    public QrResultHandler(NoCardActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The code is 400 by 400 pixels. When encoding fails, qrCode returns null and the
                // image view is left without a bitmap.
                NoCardActivity.getQrImageView(activity).setImageBitmap(qrCode((String) msg.obj, 400));
                break;
            case 2:
                // A fresh thread starts for every message 2, and the handler itself is handed to
                // the task.
                new Thread(new QrPayResultTask(this)).start();
                break;
            case 3:
                NoCardActivity.showToastFor(activity, (String) msg.obj);
                break;
            default:
                break;
        }
    }

    /** The text as a black on white QR code of size x size pixels; null when it can't be encoded. */
    static Bitmap qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            // Rows are filled top to bottom, so the array is in the row-major order createBitmap
            // reads: a 400 px code gives 160000 ints.
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++)
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
