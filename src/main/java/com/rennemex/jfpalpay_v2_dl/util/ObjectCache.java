/*
 * Process-wide store that maps string keys to objects in a static HashMap, reached through a
 * lazily created singleton whose monitor guards get and put. The first object stored under a key
 * stays: later put calls for that key are ignored, and get returns null for an unknown key.
 */
package com.rennemex.jfpalpay_v2_dl.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 对象缓存
 * 
 * @ClassName: ObjectCache.java
 */
public final class ObjectCache {
	public static ObjectCache mInstance = null;
	public static Map<String, Object> mMap = new HashMap<String, Object>();

	public static synchronized ObjectCache getInstance() {
		if (mInstance == null) {
			mInstance = new ObjectCache();
		}
		return mInstance;
	}

	/**
	 * 获取对象
	 * 
	 * @param key
	 * @return
	 */
	public Object get(String key) {
		synchronized (this) {
			Object temp = null;
			for (Entry<String, Object> entry : mMap.entrySet()) {
				if (key.equals(entry.getKey())) {
					temp = entry.getValue();
					break;
				}
			}
			return temp;
		}
	}

	/**
	 * 缓存对象
	 * 
	 * @param key
	 * @param obj
	 */
	public void put(String key, Object obj) {
		synchronized (this) {
			boolean isUse = false;
			for (Entry<String, Object> entry : mMap.entrySet()) {
				if (key.equals(entry.getKey())) {
					isUse = true;
					break;
				}
			}
			if (!isUse) {
				mMap.put(key, obj);
			}
		}
	}

}
