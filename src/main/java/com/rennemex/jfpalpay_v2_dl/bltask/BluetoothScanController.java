/*
 * Public facade over BluetoothScanBase that forwards scan start, stop and timeout calls.
 * setScanTime takes seconds.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import android.content.Context;

import java.util.List;

/**
 * @Description: 蓝牙扫描控制类
 */
@SuppressWarnings({ "unused" })
public class BluetoothScanController extends BluetoothScanBase {

	public BluetoothScanController(Context context, String[] swiperList, List<String> snList, ScanListener listener) {
		super(context, swiperList, snList, listener);
	}

	public void setScanTime(int time) {
		this.setScanTimeOut(time);
	}

	// Returns once the enable wait in startScan ends; discovery itself starts on a background
	// thread.
	public void startScanDevice() {
		this.startScan();
	}

	public void stopScanDevice() {
		this.stopScan();
	}

}
