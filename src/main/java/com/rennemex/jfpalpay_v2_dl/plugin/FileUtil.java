/*
 * Copies a resource found under "assets/" through the context's class loader into filePath/name,
 * creating the target directory first; copyAsset calls ensureDirectory before checking whether the
 * file is already there.
 */
package com.rennemex.jfpalpay_v2_dl.plugin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	public static boolean copyAsset(Context con, String assetName,
			String filePath, String name) {
		// An existing file is left untouched and false is returned. True means the file was just
		// copied.
		File newKey = new File(filePath + File.separator + name);
		ensureDirectory(filePath);
		if (!newKey.exists()) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = con.getClassLoader().getResourceAsStream(
						"assets" + File.separator + assetName);
				newKey.createNewFile();
				fos = new FileOutputStream(newKey);
				byte[] buffer = new byte[1024];
				int count = 0;
				// The loop copies 1024-byte chunks and stops once read returns -1 at the end of
				// the stream.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return false;
	}

	/**
	 * 目录不存在时创建
	 * 
	 * @param path
	 * @return
	 */
	public static boolean ensureDirectory(String path) {
		boolean result = false;
		File file = new File(path);
		if (file.exists()) {
			result = true;
		} else {
			// mkdirs also creates any missing parent directories and returns false if creation
			// fails.
			result = file.mkdirs();
		}
		return result;
	}

}
