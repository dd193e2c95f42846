/*
 * Runnable posted to the scanner's handler that passes a matched BLE result to the listener. Its
 * flag is true when scanning has stopped by the time it runs.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

/**
 * @Description: BLE扫描回调中通过handler通知扫描结果.
 */
public class LeScanNotifier implements Runnable {

	public final String deviceInfo;
	public final BleScanCallback callback;

	public LeScanNotifier(BleScanCallback callback, String deviceInfo) {
		this.callback = callback;
		this.deviceInfo = deviceInfo;
	}

	@Override
	public void run() {
		callback.scanner.listener.leScan(deviceInfo, !callback.scanner.isScaning);
	}
}
