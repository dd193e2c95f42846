/*
 * Sizes and clears files by path through java.io.File with no error reporting: a missing file
 * reads as 0 bytes and failed deletes are ignored.
 */
package com.yf.module_basetool.utils;

import java.io.File;
import java.util.Locale;

/**
 * Files on the device's storage.
 */
public class FileTool {

    /**
     * The file's size as text: bytes, KB or MB.
     */
    public static String getFileSize(String path) {
        long size = new File(path).length();
        if (size < 1024) return size + "B";
        // 1536 bytes gives "1.50KB". Locale.US keeps the point as the decimal mark.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /**
     * Deletes everything inside the folder; the folder stays.
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            // A subfolder is emptied first because File.delete fails on a folder that still has
            // contents.
            if (file.isDirectory()) delAllFile(file.getPath());
            file.delete();
        }
    }
}
