/*
 * Stand-in for RxFileTool of the scan-camera library (com.my.camera.scancamera), which is not
 * served by Maven Central. It holds only the members this app calls: getSDCardPath and
 * deleteDirectory.
 */
package com.my.camera.scancamera.tool;

import android.os.Environment;

import java.io.File;

public class RxFileTool {

    private RxFileTool() {
    }

    /** Path of the primary external storage, without a trailing separator. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Deletes the directory and everything under it. Returns true when it is gone afterwards;
     * false when the path is not a directory or something in it could not be deleted.
     */
    public static boolean deleteDirectory(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        return deleteRecursively(dir);
    }

    private static boolean deleteRecursively(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteRecursively(child) : child.delete();
            }
        }
        return file.delete() && ok;
    }
}
