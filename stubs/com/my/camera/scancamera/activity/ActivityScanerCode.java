/*
 * Stand-in for ActivityScanerCode of the scan-camera library (com.my.camera.scancamera), which is
 * not served by Maven Central. It holds only the members this app calls: the Activity itself and
 * the static setScanerListener. In place of a live camera scanner it reads a QR or bar code from
 * a picture: the image file path given in the EXTRA_IMAGE_PATH extra, or else a picture the user
 * picks. The picture is decoded with zxing (MultiFormatReader over an RGBLuminanceSource), the
 * listener is told onSuccess or onFail, and the activity finishes. Backing out of the picker
 * reports nothing.
 */
package com.my.camera.scancamera.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class ActivityScanerCode extends Activity {

    /** Optional String extra: path of the image file to decode. */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    private static final String TYPE_PICTURE = "picture";
    private static final int REQUEST_PICK_IMAGE = 0x5C;
    private static final int MAX_SIDE = 1600;
    private static final String STATE_PICKING = "picking";

    private static OnRxScanerListener mScanerListener;

    private boolean picking;

    public static void setScanerListener(OnRxScanerListener scanerListener) {
        mScanerListener = scanerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        status.setText("正在识别…");
        setContentView(status);

        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_PICKING)) {
            picking = true;   // the picker is still open from before a recreate
            return;
        }
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path != null) {
            decodeInBackground(null, path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            picking = true;
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            picking = false;
            report(null, "没有可用的图片选择程序");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PICKING, picking);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        picking = false;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        decodeInBackground(data.getData(), null);
    }

    private void decodeInBackground(final Uri uri, final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = uri != null ? loadBitmap(uri) : loadBitmap(path);
                } catch (RuntimeException | OutOfMemoryError e) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    postReport(null, "无法读取图片");
                    return;
                }
                Result result;
                try {
                    result = decode(bitmap);
                } catch (RuntimeException | OutOfMemoryError e) {
                    result = null;
                } finally {
                    bitmap.recycle();
                }
                postReport(result, result == null ? "未识别到二维码或条码" : null);
            }
        }, "ActivityScanerCode-decode").start();
    }

    private Bitmap loadBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds);
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds);
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options bounds) {
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /** The code found in the picture, or null. */
    static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // A second pass with the global binarizer finds some codes the hybrid one misses.
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    private void postReport(final Result result, final String failMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                report(result, failMessage);
            }
        });
    }

    private void report(Result result, String failMessage) {
        OnRxScanerListener listener = mScanerListener;
        if (listener != null) {
            if (result != null) {
                listener.onSuccess(TYPE_PICTURE, result);
            } else {
                listener.onFail(TYPE_PICTURE, failMessage);
            }
        }
        finish();
    }
}
