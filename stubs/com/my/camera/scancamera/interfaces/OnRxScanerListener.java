/*
 * Stand-in for OnRxScanerListener of the scan-camera library (com.my.camera.scancamera), which is
 * not served by Maven Central. It holds only the members this app implements: how a scan ended.
 * type names the source of the picture; result is the zxing result.
 */
package com.my.camera.scancamera.interfaces;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
