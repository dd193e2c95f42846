/*
 * Feeds Bluetooth scan results into NoCardSwiperActivity's shared device list and refreshes its
 * adapter. Once a scanned entry equals the remembered device, it starts the swipe animation for
 * that entry without a tap.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.text.TextUtils;

import com.rennemex.jfpalpay_v2_dl.bltask.ScanListener;

public class BluetoothScanListener implements ScanListener {

    public final NoCardSwiperActivity activity;

    public BluetoothScanListener(NoCardSwiperActivity noCardSwiperActivity) {

        this.activity = noCardSwiperActivity;
    }

    @Override
    public void leScan(String info, boolean stopped) {
        if (info != null) {
            if (NoCardSwiperActivity.isSwiping(activity)) return;
            NoCardSwiperActivity.getScannedDevices().add(info);
            NoCardSwiperActivity.getDeviceAdapter(activity).notifyDataSetChanged();
            if (!TextUtils.isEmpty(NoCardSwiperActivity.getSelectedDevice(activity)) && NoCardSwiperActivity.getSelectedDevice(activity).equals(info)) {
                // The matching entry was just appended, so its position is size minus one; a third
                // scanned entry gives index 2.
                NoCardSwiperActivity.startSwipeAnimationFor(activity, null, NoCardSwiperActivity.getScannedDevices().size() - 1);
            }
        }
    }
}
