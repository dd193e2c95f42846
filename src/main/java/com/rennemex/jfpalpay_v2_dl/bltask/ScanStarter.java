/*
 * Runnable that turns scanning on through setScan(true), so startScan registers the receiver and
 * starts discovery off the caller's thread.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

public class ScanStarter implements Runnable {

	public final BluetoothScanBase scanner;

	public ScanStarter(BluetoothScanBase scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		this.scanner.setScan(true);
	}

}
