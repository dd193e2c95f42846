/*
 * Renders a view's current drawing into a newly allocated bitmap, writes bitmaps to JPEG files
 * under external storage, and decodes encoded image bytes back into a bitmap.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws views into bitmaps and saves them as images.
 */
public final class BitmapUtils {

    /**
     * Draws the view on white into a new bitmap; a width or height below 0 takes the view's own,
     * a null config ARGB_8888.
     */
    public static Bitmap captureView(View view, Bitmap.Config config, int width, int height) {
        // Example: captureView(v, null, -1, 200) on a 300 px wide view gives a 300x200 ARGB_8888
        // bitmap; the view still draws at its own size, so anything outside the bitmap is cut off.
        Bitmap bitmap = Bitmap.createBitmap(width < 0 ? view.getWidth() : width, height < 0 ? view.getHeight() : height,
                config == null ? Bitmap.Config.ARGB_8888 : config);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first so the transparent parts of the view come out white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Saves the bitmap as external storage/dir/name.jpg and returns its path, "" when it fails. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name, String dir) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        File file = new File(folder, name + ".jpg");
        try {
            // The result of mkdirs is not checked; if the folder is missing, opening the stream
            // throws and the method returns "".
            folder.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // JPEG quality 90 of 100, and the alpha channel is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Bitmap toBitmap(byte[] bytes) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
