/*
 * A scanner calls leScan for each reader, and implementations split info on & to read its four
 * fields.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

/**
 * Told of each reader found by a Bluetooth scan, on the scanner's handler thread: info is
 * "name&address&prefix&value" (see BluetoothScanBase.filter), stopped is true when the scan had
 * already been stopped.
 */
public interface ScanListener {
    void leScan(String info, boolean stopped);
}
