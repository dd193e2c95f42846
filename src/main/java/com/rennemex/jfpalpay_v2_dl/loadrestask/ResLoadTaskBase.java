/*
 * Loads plugin resources and device configuration. loadResFile stores the context and starts
 * ResLoadRunnable, which calls checkVersion and zipFileForDir to unpack bundled .bin, .jar, .so
 * and .apk files into the private opp directory. Native libraries are also pulled out of each
 * .apk. getDevices and getNfcDevice parse configuration strings into DLBean objects and cache them
 * in ObjectCache, where BluetoothScanBase reads the device list. Both read the stored context, so
 * loadResFile must run first.
 */
package com.rennemex.jfpalpay_v2_dl.loadrestask;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.plugin.PluginLoader;
import com.rennemex.jfpalpay_v2_dl.util.Logger;
import com.rennemex.jfpalpay_v2_dl.util.ObjectCache;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 
 * @Description: 配置文件,外加载SDK包实现类
 */
public class ResLoadTaskBase extends PluginLoader {

	public Context context;
	/**
	 * Version checked by checkVersion, which overwrites it with the configured version whenever
	 * that version parses.
	 */
	public static String vers = "1.0.0";

	/**
	 * Strips dots and parses the rest as integers. The parameter vers shadows the static field, so
	 * the comparison uses the caller's value while the field is updated. Example with the field at
	 * "1.0.0": config "1.0.1" gives 101 > 100, returns "-1" and sets the field to "1.0.1". Config
	 * "1.0.0" returns "0", and "0.9.0" returns "-2". An empty or unparsable config returns "-1".
	 */
	final String checkVersion(Context context, String vers) {
		String version = null;
		try {
			version = loadConfigs(context, FLAG_VERSION);
			if ("".equals(version)) {
				throw new Exception("Need update all.");
			}

			int newVer = Integer.parseInt(version.replace(".", ""));
			ResLoadTaskBase.vers = version;
			if (Integer.parseInt(vers.replace(".", "")) == newVer) {
				return "0";
			} else if (Integer.parseInt(vers.replace(".", "")) > newVer) {
				return "-2";
			} else {
				throw new Exception("Need update all.");
			}
		} catch (Exception e) {
			return "-1";
		}
	}

	// 配置文件,获取设备
	@SuppressWarnings("unchecked")
	public List<DLBean> getDevices() {
		List<DLBean> list = null;
		try {
			list = (List<DLBean>) ObjectCache.getInstance().get(FLAG_DEVICES);
			// On a cache miss, builds the list from the FLAG_DEVICES config: entries separated by
			// "/", each "typeName&fileName&className". For example, "M35&m35.jar&a.b.Reader"
			// becomes DLBean("M35", "m35.jar", "a.b.Reader", "swipe").
			if (list == null) {
				list = new ArrayList<DLBean>();
				String ss[] = loadConfigs(context.getApplicationContext(), FLAG_DEVICES).split("/");
				String[] temp;
				for (String s : ss) {
					if (s != null && s.length() > 0) {
						Logger.info("获取配置文件里的属性:%s", s);
						temp = s.split("&");
						list.add(new DLBean(temp[0], temp[1], temp[2], "swipe"));
					}
				}
				// Cached only when every entry parses. If an entry throws, the partly filled list
				// is returned uncached and the next call parses again.
				ObjectCache.getInstance().put(FLAG_DEVICES, list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 获取nfc设备
	public DLBean getNfcDevice() {
		DLBean bean = null;
		try {
			bean = (DLBean) ObjectCache.getInstance().get(FLAG_NFC_O);
			// The FLAG_NFC_O config holds a single "typeName&fileName&className" entry. On any
			// failure, null is returned and nothing is cached.
			if (bean == null) {
				String ss = loadConfigs(context, FLAG_NFC_O);
				String[] temp = ss.split("&");
				bean = new DLBean(temp[0], temp[1], temp[2], "nfc");
				ObjectCache.getInstance().put(FLAG_NFC_O, bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	public void zipFileForDir(Context context) throws Exception {
		File fileDir = new File(context.getDir("op_tempzip", Context.MODE_PRIVATE).getAbsolutePath());
		// Expects the archive ResLoadRunnable copies here. Only the first listed file is
		// processed, and it must end in .zip.
		if (!fileDir.exists()) {
			throw new Exception("加载资源出错!");
		}
		File[] fileArrays = fileDir.listFiles();
		if (fileArrays.length > 0) {
			File file = fileArrays[0];
			if (file != null) {
				if (!file.getName().endsWith(".zip")) {
					throw new Exception("更新文件错!");
				}
			}else{
				throw new Exception("更新文件错!");
			}

			ZipFile zipFile = new ZipFile(file.getAbsoluteFile());
			Enumeration<?> enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
				if (zipEntry.isDirectory()) {
					continue;
				} else {
					String fn = zipEntry.getName();
					// Keeps the part after the last separator, which is "/" on Android, so archive
					// folders are flattened. "plugins/reader.jar" lands as opp/reader.jar, and
					// entries with the same name overwrite each other.
					String fileName = fn.substring(fn.lastIndexOf(File.separator) + 1);
					File extractedFile = null;
					final String pluginDir = context.getDir("opp", Context.MODE_PRIVATE).getAbsolutePath();
					if (fn != null && fn.length() > 0) {
						int lastDotIndex = fn.lastIndexOf('.');
						// Requires a dot that is not the last character, so entries without an
						// extension are skipped silently.
						if (lastDotIndex > -1 && (lastDotIndex < (fn.length() - 1))) {
							/**
							 * 读取复制文件格式类型
							 */
							String extensionName = fn.substring(lastDotIndex);
							if (fileName.length() > 0 && !fileName.startsWith(".") && !fileName.startsWith("_")) {
								if (extensionName.equals(".bin")) {
									extractedFile = new File(pluginDir, fileName);
								} else if (extensionName.equals(".jar")) {
									extractedFile = new File(pluginDir, fileName);
								} else if (extensionName.equals(".apk")) {
									// The .apk is written to opp, then its native libraries are
									// extracted beside it. continue skips the generic copy below.
									File f = new File(pluginDir, fileName);
									// 复制文件
									writeToDir(zipFile, zipEntry, f);
									// 加载apk找到so包
									apkHasSOWithWriteToDir(f, pluginDir);
									continue;
								} else if (extensionName.equals(".so")) {
									extractedFile = new File(pluginDir, fileName);
								} else {
									Logger.info("未知格式类型,不处理.");
									continue;
								}
								// 复制文件
								writeToDir(zipFile, zipEntry, extractedFile);
							} else {
								Logger.info("未知格式类型:%s,不处理.",fileName);
							}
						}
					}
				}
			}
			zipFile.close();
		}
		// Runs after extraction or when the directory is empty, deleting the temporary archive and
		// then its directory.
		for (File file : fileArrays) {
			file.delete();
		}
		fileDir.delete();
	}

	private void writeToDir(ZipFile zipFile, ZipEntry entry, File f) throws IOException {
		InputStream inputStream = zipFile.getInputStream(entry);
		FileOutputStream outputStream = new FileOutputStream(f);
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
		// The buffer is sized from available(), falling back to 1024 bytes when that reports zero
		// or less. The loop reads until -1, so the size only affects chunking.
		byte data[] = new byte[bufferedInputStream.available() <= 0 ? 1024 : bufferedInputStream.available()];
		int len;
		while ((len = bufferedInputStream.read(data, 0, data.length)) != -1) {
			bufferedOutputStream.write(data, 0, len);
		}
		bufferedOutputStream.flush();
		bufferedOutputStream.close();
		bufferedInputStream.close();
		outputStream.close();
		inputStream.close();
	}

	// 加载apk找到so包
	private void apkHasSOWithWriteToDir(File sourceFile, String targetDir) {
		try {
			String apkPath = sourceFile.getAbsolutePath();
			File extractedFile = null;
			if (apkPath.length() > 0) {
				ZipFile zipFile = new ZipFile(apkPath);
				Enumeration<?> enumeration = zipFile.entries();
				while (enumeration.hasMoreElements()) {
					ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
					if (zipEntry.isDirectory()) {
						continue;
					} else {
						String fileName = zipEntry.getName();
						// contains also matches folders such as lib/armeabi-v7a. Libraries are
						// flattened into targetDir, so a later entry with the same name overwrites
						// an earlier one.
						if (fileName.endsWith(".so") && fileName.contains("lib/armeabi")) {
							Logger.info("The .so fileName:%s.", fileName);
							extractedFile = new File(targetDir, fileName.substring(fileName.lastIndexOf("/") + 1));
							// 复制文件
							writeToDir(zipFile, zipEntry, extractedFile);
						}
					}
				}
				zipFile.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 在后台线程加载资源包
	public void loadResFile(Context context,LoadResListener listener) {
		// Stored for later use by getDevices and getNfcDevice.
		this.context = context;
		new Thread(new ResLoadRunnable(this,context,listener)).start();
	}

}
