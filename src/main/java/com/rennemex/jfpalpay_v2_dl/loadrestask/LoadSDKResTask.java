/*
 * Final subclass of ResLoadTaskBase whose methods only delegate to the base. It exposes device
 * lookup, NFC device lookup and background resource loading.
 */
package com.rennemex.jfpalpay_v2_dl.loadrestask;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

import java.util.List;

/**
 * @Description: 配置文件,外加载SDK包实现类
 */
public final class LoadSDKResTask extends ResLoadTaskBase {

	@Override
	public final List<DLBean> getDevices() {
		return super.getDevices();
	}

	@Override
	public final DLBean getNfcDevice() {
		return super.getNfcDevice();
	}
	
	@Override
	public void loadResFile(Context context,LoadResListener listener) {
		super.loadResFile(context,listener);
	}

}
