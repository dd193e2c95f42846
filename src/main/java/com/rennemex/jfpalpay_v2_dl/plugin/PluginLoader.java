/*
 * Loads plugin code and configuration from the app-private "opp" directory. loadConfigs scans its
 * .bin files for a named section of lines and returns them joined by "/". loadJar builds a
 * DexClassLoader for a file there, caches it in ObjectCache under "classl" plus the class name,
 * and creates an instance through a reflective constructor. loadMethod then calls a public method
 * on such an object. Both reflective calls take an optional two-slot array: element 0 holds the
 * Class[] of parameter types and element 1 the Object[] of arguments, and null means no
 * parameters.
 */
package com.rennemex.jfpalpay_v2_dl.plugin;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.util.Logger;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import com.rennemex.jfpalpay_v2_dl.util.ObjectCache;

/**
 * loadJar组件，dex反射类
 * 
 * @ClassName: PluginLoader.java
 */
public class PluginLoader {
	public static final String LIB = "lib";

	/**
	 * 类加载器缓存键前缀
	 */
	public static final String FLAG_C_loder = "classl";

	/**
	 * 版本信息开始行
	 */
	public static final String FLAG_VERSION = "FLAG:version";

	/**
	 * 资源文件信息开始行
	 */
	public static final String FLAG_RES_STRING = "FLAG:string";
	/**
	 * 设备jar信息开始行
	 */
	public static final String FLAG_DEVICES = "FLAG:deviceObject";

	/**
	 * NFC引擎jar信息开始行
	 */
	public static final String FLAG_NFC_O = "FLAG:nfcObject";

	/**
	 * Private directory, created by getDir if missing, that holds the dex or jar files and the
	 * .bin configs.
	 */
	public static final String OPP = "opp";
	public static final String F_ZIP = ".zip";
	public static final String F_SO = ".so";
	public static final String F_JAR = ".jar";
	public static final String F_APK = ".apk";
	public static final String F_LINE = "/";
	public static final String F_LUA = ".lua";
	public static final String F_BIN = ".bin";
	/**
	 * Private directory passed to DexClassLoader as its optimized-dex output location.
	 */
	public static final String OP_DEX = "dex";
	public static final String OP_TEMPZIP = "op_tempzip";

	/**
	 * 读取配置文件
	 * 
	 * @param con
	 * @param sectionFlag
	 *            开始识别的ID
	 * @return
	 * @throws FileNotFoundException
	 */
	public String loadConfigs(Context con, String sectionFlag)
			throws FileNotFoundException {
		StringBuffer newlist = new StringBuffer();
		File optFile = new File(con.getDir(OPP, Context.MODE_PRIVATE)
				.getAbsolutePath());
		File[] optList = optFile.listFiles();
		for (File file : optList) {
			if (file.getName().endsWith(F_BIN)) {
				// If an earlier .bin file added lines and then failed mid-read, the search ends
				// here with an empty result.
				if (newlist.toString().length() > 0)
					return "";
				String filePath = optFile.getAbsolutePath() + File.separator
						+ file.getName();
				FileInputStream input = new FileInputStream(filePath);
				InputStreamReader reader = new InputStreamReader(input);
				BufferedReader buffer = new BufferedReader(reader);
				String line = "";
				int inSection = 0;
				try {
					while ((line = buffer.readLine()) != null) {
						// A section starts at the line equal to sectionFlag and ends at the next
						// line starting with "FLAG". Its lines "1.0" and "2" yield "1.0/2".
						if (line.equals(sectionFlag)) {
							inSection = 1;
							continue;
						}
						if (inSection == 1 && !line.equals(sectionFlag) && line.startsWith("FLAG"))
							break;
						if (inSection == 1)
							newlist.append(F_LINE + line);
					}
					// 去掉开头的分隔符；未找到内容时抛出异常并尝试下一个文件
					return newlist.toString().substring(1);
				} catch (Exception e) {
					// Logger.info discards its message, so this failure is silent.
					Logger.info("版本信息错误:version(0.0.0)尝试更新.");
				} finally {
					try {
						buffer.close();
						reader.close();
						input.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return "";
	}

	/**
	 * 
	 * @param con
	 * @param dexName
	 *            加载的jar名字
	 * @param clzPath
	 *            加载的对象类
	 * @param targClass
	 *            指定类型
	 * @param isLib
	 *            是否使用lib目录作为so库路径
	 * @param values
	 *            傳入的參數
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> T loadJar(Context con, String dexName, String clzPath,
			Class<T> targClass, boolean isLib, Object[] values) {
		// Any failure, such as a missing file, class or matching constructor, is printed and null
		// is returned. The cached loader is keyed only by clzPath, so later calls for the same
		// class reuse it even with a different dexName or isLib.
		try {
			/* 从缓存中读取 */
			DexClassLoader dClassLoader = (DexClassLoader) ObjectCache
					.getInstance().get(FLAG_C_loder + clzPath);
			/* 缓存无对象 */
			if (dClassLoader == null) {
				/* 通过路径构建加载器 */
				dClassLoader = new DexClassLoader(con.getDir(OPP,
						Context.MODE_PRIVATE).getAbsolutePath()
						+ File.separator + dexName, con.getDir(OP_DEX, 0)
						.getAbsolutePath(),
						con.getDir(isLib ? LIB : OPP, Context.MODE_PRIVATE)
								.getAbsolutePath(), con.getClassLoader());
				/* 缓存中保存加载器 */
				ObjectCache.getInstance().put(FLAG_C_loder + clzPath,
						dClassLoader);
			}
			/* 加载类 */
			Class<?> clz = Class.forName(clzPath, true, dClassLoader);
			// With values {new Class[]{Context.class}, new Object[]{con}}, the constructor taking
			// a Context is chosen and called with con.
			Constructor<?> mCons = null;
			if (clz != null) {
				/* 获取构建参数 */
				if (values == null)
					mCons = clz.getDeclaredConstructor();
				else
					mCons = clz.getDeclaredConstructor((Class<?>[]) values[0]);

				// Needed because getDeclaredConstructor can also return non-public constructors.
				mCons.setAccessible(true);
				/* 构建对象 */
				Object object = values == null ? mCons.newInstance()
						: mCons.newInstance((Object[]) values[1]);
				// targClass only fixes T; the erased cast checks nothing, so a type mismatch fails
				// at the caller's assignment.
				return (T) object;
			}
		} catch (Exception error) {
			error.printStackTrace();
		}
		return null;
	}

	/**
	 * 反射调用
	 * 
	 * @param obj
	 *            对象
	 * @param methodName
	 *            方法名称
	 * @return
	 */
	public Object loadMethod(Object obj, String methodName, Object[] objects) {
		Class<?> mClass = null;
		Method mMethod = null;
		mClass = obj.getClass();
		try {
			// getMethod finds public methods, inherited ones included; null parameter types select
			// the no-argument method.
			mMethod = mClass.getMethod(methodName, objects == null ? null
					: (Class[]) objects[0]);
			return mMethod.invoke(obj, objects == null ? null : (Object[]) objects[1]);
		} catch (Exception e) {
			e.printStackTrace();
			// Any lookup or invocation failure, including an exception thrown by the method
			// itself, yields the Integer 1.
			return 1;
		}
	}

}
