/*
 * compressByQuality keeps each JPEG attempt in memory and writes only the last one to disk.
 */
package com.yf.module_basetool.utils.imgutil;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers.
 */
public class ImageTool {

    /**
     * Writes the bitmap as a JPEG to the file, lowering the quality until it fits in maxByteSize,
     * and returns the file.
     */
    public static File compressByQuality(Bitmap bitmap, long maxByteSize, String filePath, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90 and so on down to 10, and at 10 the loop ends whatever the size.
        // Each pass compresses the bitmap afresh, not the previous JPEG.
        while (out.size() > maxByteSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Recycled only after the last pass, since every pass reads the bitmap.
        if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        File file = new File(filePath);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // A failed write is only logged, and the File is returned either way.
            e.printStackTrace();
        }
        return file;
    }
}
