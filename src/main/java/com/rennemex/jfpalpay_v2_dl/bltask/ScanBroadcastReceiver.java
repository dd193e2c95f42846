/*
 * Handles discovery broadcasts for BluetoothScanBase. Each found device goes through the scanner's
 * filter, and matches are posted as ReceiverScanNotifier runnables. When a discovery round
 * finishes while scanning is still on, it starts another, so discovery continues until stopScan.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanBroadcastReceiver extends BroadcastReceiver {
	public final BluetoothScanBase scanner;

	public ScanBroadcastReceiver(BluetoothScanBase scanner) {
		super();
		this.scanner = scanner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			String deviceInfo = null;
			if ((deviceInfo = this.scanner.filter(device)) != null) {
				if (this.scanner.listener != null && deviceInfo != null) {
					scanner.handler.postDelayed(new ReceiverScanNotifier(this, deviceInfo), 0);
				}
			}
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
			// Android discovery ends on its own after each round, so restarting here keeps
			// scanning continuous until isScaning is cleared.
			if (this.scanner.isScaning && this.scanner.mBtAdapter != null) {
				this.scanner.mBtAdapter.startDiscovery();
			}
		}
	}
}
