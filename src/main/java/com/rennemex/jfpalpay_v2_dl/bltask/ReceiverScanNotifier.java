/*
 * Runnable posted to the scanner's handler that passes a device matched during discovery to the
 * listener. Its flag is true if scanning stopped before it ran.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

/**
 *	广播扫描到设备时通过handler通知扫描结果
 */
public class ReceiverScanNotifier implements Runnable {

	public final String deviceInfo;
	public final ScanBroadcastReceiver receiver;

	public ReceiverScanNotifier(ScanBroadcastReceiver receiver, String deviceInfo) {
		this.receiver = receiver;
		this.deviceInfo = deviceInfo;
	}

	@Override
	public void run() {
		receiver.scanner.listener.leScan(deviceInfo,!receiver.scanner.isScaning);
	}
}
