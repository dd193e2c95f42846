/*
 * Adds each device name reported by a scan to the activity's shared device list, and refreshes its
 * adapter, until a device has been selected. When a newly added name equals the stored selected
 * device, the selection animation runs for that entry.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.text.TextUtils;

import com.rennemex.jfpalpay_v2_dl.bltask.ScanListener;

public class DeviceScanListener implements ScanListener {

  public final SwipeCardActivity host;

  public DeviceScanListener(SwipeCardActivity host) {
    this.host = host;
  }

  @Override
  public void leScan(String name, boolean stopped) {
    if(name != null && !SwipeCardActivity.isItemSelected(host)){
      SwipeCardActivity.getDeviceList().add(name);
      SwipeCardActivity.getDeviceAdapter(host).notifyDataSetChanged();

      if(!TextUtils.isEmpty(SwipeCardActivity.getSelectedDevice(host)) && SwipeCardActivity.getSelectedDevice(host).equals(name)){
        // The new name is the last element, so its index is the size minus one; the third name
        // added gets index 2.
        int index = SwipeCardActivity.getDeviceList().size() - 1;
        SwipeCardActivity.animateSelectedDeviceFor(host, null, index);
      }
    }
  }
}
