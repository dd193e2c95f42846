/*
 * Receives BLE scan results and runs each device through the scanner's filter. It posts a
 * LeScanNotifier to the scanner's handler only when a match is found, a listener is set and
 * scanning is still on.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * @Description: API 18及以上的BLE扫描回调
 */
public class BleScanCallback implements BluetoothAdapter.LeScanCallback {

	public final BluetoothScanBase scanner;

	public BleScanCallback(BluetoothScanBase scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
		String deviceInfo = null;
		if ((deviceInfo = scanner.filter(device)) != null) {
			if (scanner.listener != null && deviceInfo!=null && scanner.isScaning) {
				// Posting with zero delay moves the listener call from the scan callback thread
				// onto the handler's looper thread.
				scanner.handler.postDelayed(new LeScanNotifier(this, deviceInfo), 0);
			}
		}
	}
}
