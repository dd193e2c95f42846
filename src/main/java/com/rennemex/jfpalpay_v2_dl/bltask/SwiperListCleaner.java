/*
 * Blanks every swiperList prefix that matches no device type name in the scanner's models, writing
 * "" into the shared array in place. filter skips those entries. Any exception is printed and ends
 * the pass.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

/**
 * @Description: 清除swiperList中不在设备列表里的项
 */
public class SwiperListCleaner implements Runnable {

	public final BluetoothScanBase scanner;

	public SwiperListCleaner(BluetoothScanBase scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		try {
			if (this.scanner.swiperList != null) {
				for (int i = 0; i < this.scanner.swiperList.length; i++) {
					boolean isclean = true;
					for (DLBean model : scanner.models) {
						if (this.scanner.swiperList[i].equals(model.getDeviceTypeName())) {
							isclean = false;
							break;
						}
					}
					// Replacing with "" rather than removing keeps the array length and indexes
					// unchanged.
					if (isclean)
						this.scanner.swiperList[i] = "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
