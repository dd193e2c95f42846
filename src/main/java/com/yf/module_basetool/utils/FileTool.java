package com.yf.module_basetool.utils;

import java.io.File;

public class FileTool {

    /**
     * Deletes everything inside the folder (the folder itself stays).
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) delAllFile(file.getPath());
            file.delete();
        }
    }
}
