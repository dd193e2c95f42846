/*
 * Holds the metadata for one device plugin: a task id, device type name, file name, class name and
 * description strings, plus an optional class and package name. The two shorter constructors fill
 * the task id with a random UUID. equals compares only taskId, so two beans are equal exactly when
 * they share an id.
 */
package com.rennemex.jfpalpay_v2_dl.bean;

import java.util.UUID;

/**
 * 
 * @Description: 设备元数据
 */
public final class DLBean {
	// 识别码
	public String taskId = "";
	// 设备type名
	public String deviceTypeName = "";
	// 文件名
	public String fileName = "";
	// 类名
	public String className = "";
	// 描述语句
	public String description[] = null;
	public Class<?> mClass = null;
	// 包名
	public String packageName = "";

	public DLBean(Class<?> fileName, String... description) {
		this(UUID.randomUUID().toString(), null, "", "", "", "", description);
	}

	/**
	 * Used when parsing configuration entries. mClass stays null, packageName stays empty, and
	 * description gets a tag such as "swipe" or "nfc".
	 */
	public DLBean(String deviceTypeName, String fileName, String className, String... description) {
		this(UUID.randomUUID().toString(), null, "", deviceTypeName, fileName, className, description);
	}

	public DLBean(String taskId, Class<?> mClass, String packageName, String deviceTypeName,
			 String fileName, String className, String... description) {
		this.taskId = taskId;
		this.mClass = mClass;
		this.packageName = packageName;
		this.deviceTypeName = deviceTypeName;
		this.fileName = fileName;
		this.className = className;
		this.description = description;
	}

	public Class<?> getDLClass() {
		return mClass;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * 描述语句
	 */
	public String[] getDescription() {
		return description;
	}

	/**
	 * 描述语句
	 */
	public void setDescription(String... description) {
		this.description = description;
	}

	public String getDeviceTypeName() {
		return deviceTypeName;
	}
	
	public boolean isStart() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o != null && DLBean.class == o.getClass()) {
			DLBean bean = (DLBean) o;
			// Two beans built from the same config entry are still unequal, because each
			// constructor call draws a new UUID.
			if (taskId.equals(bean.taskId)) {
				return true;
			}
		}
		return false;
	}
}
