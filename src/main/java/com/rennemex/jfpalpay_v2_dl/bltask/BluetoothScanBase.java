/*
 * Runs classic Bluetooth discovery and reports devices whose names start with configured prefixes.
 * The constructor reads the cached device list and starts a background pass that blanks prefixes
 * not in that list; on API 18 and newer it also prepares a BLE callback. startScan checks the
 * adapter, then on a new thread setScan(true) registers ScanBroadcastReceiver and starts
 * discovery, which the receiver restarts until stopScan clears isScaning. filter reports each name
 * at most once per session and builds the string the notifiers hand to the listener on the
 * handler's thread.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_dl.plugin.PluginLoader;
import com.rennemex.jfpalpay_v2_dl.util.ObjectCache;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 蓝牙扫描
 */
public class BluetoothScanBase extends PluginLoader {
	// 时间
	public static int SCAN_TIME = 30000;

	// 设备元数据
	public List<DLBean> models = new ArrayList<DLBean>();

	public Context context;
	public BluetoothAdapter mBtAdapter;
	public ScanListener listener = null;
	public BluetoothAdapter.LeScanCallback callback = null;

	public boolean isScaning = false;
	public boolean isNeedMpos = false;
	/**
	 * Bound to the constructing thread's looper. Both notifiers are posted here, so listener
	 * callbacks run on that thread.
	 */
	public Handler handler = new Handler(Looper.myLooper());
	/**
	 * Name prefixes to match. SwiperListCleaner may replace entries with "", and filter skips
	 * empty entries.
	 */
	public String[] swiperList = null;

	/**
	 * Entries have the form "serial&value". When the list is non-empty, a device passes only if
	 * its name's last six characters appear in some entry's serial part.
	 */
	public List<String> snList;

	
	public BroadcastReceiver receiver = new ScanBroadcastReceiver(BluetoothScanBase.this);

	/**
	 * Names already seen in the current scan session. release clears it at every start and stop.
	 */
	public Set<String> dNames = new LinkedHashSet<String>();

	/**
	 * 构造一个新的实例
	 * 
	 * @param swiperList 过滤的蓝牙名称数组
	 * @param listener 扫描回调监听
	 */
	public BluetoothScanBase(Context context, String[] swiperList, List<String> snList, ScanListener listener) {
		this.context = context;
		this.swiperList = swiperList;
		this.snList = snList;
		initModels();
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		this.listener = listener;
		if (mBtAdapter != null && this.listener != null) {
			resetSwiperList();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				callback = new BleScanCallback(this);
			}
		}
	}

	// 设置时间
	public final void setScanTimeOut(int time) {
		// Converts seconds to milliseconds, so 30 gives 30000. The field is static, so every
		// instance shares the value.
		SCAN_TIME = time * 1000;
	}

	// 设置是否为mpos模式
	public final void isNeedMpos(boolean flag) {
		this.isNeedMpos = flag;
	}

	// 清除swiperList中不在设备列表里的项
	private void resetSwiperList() {
		new Thread(new SwiperListCleaner(BluetoothScanBase.this)).start();
	}

	// 蓝牙扫描前释放
	private void release() {
		dNames.clear();
	}

	// 开始扫描
	public final void startScan() {
		String state = isOpenBL();
		int count = 0;
		// Polls at most five times, one second apart, on the calling thread, giving the adapter
		// time to turn on after isOpenBL's enable request.
		while(mBtAdapter != null && !mBtAdapter.isEnabled()&&count<5){
			count++;
			SystemClock.sleep(1000);
		}
		// "0" means an adapter exists, enabled or just asked to enable; "-2" means the device has
		// no adapter.
		if ("0".equals(state)) {
			new Thread(new ScanStarter(BluetoothScanBase.this)).start();
		} else if ("-2".equals(state)) {
			Toast.makeText(BluetoothScanBase.this.context, "不支持蓝牙功能", Toast.LENGTH_SHORT).show();
		}
	}

	// 判断当前环境是否打开了蓝牙
	private final String isOpenBL() {
		// When the adapter is disabled, asks the user to enable it. The cast requires context to
		// be an Activity.
		if (mBtAdapter != null && !mBtAdapter.isEnabled()) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

			((Activity) context).startActivityForResult(intent, 1);

			return "0";
		} else if (mBtAdapter == null) {
			return "-2";
		} else if (mBtAdapter != null && mBtAdapter.isEnabled()) {
			return "0";
		} else {
			return "-3";
		}
	}

	// 停止扫描
	public final void stopScan() {
		setScan(false);
	}

	// 设置扫描状态
	final void setScan(boolean isstart) {
		// Clearing dNames first lets devices seen in an earlier session be reported again.
		release();
		if (isstart) {
			isScaning = true;
			oldBlueTooth();
		} else {
			isScaning = false;
			mBtAdapter.cancelDiscovery();
			// Exceptions from unregistering are ignored, for example when stop runs without a
			// prior start.
			unregisterReceiver();
			release();
		}
	}

	// 非BLE蓝牙
	private void oldBlueTooth() {
		// DISCOVERY_FINISHED must be included because the receiver restarts discovery on that
		// action while scanning.
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(receiver, filter);
		mBtAdapter.startDiscovery();
	}

	// 释放注册蓝牙的广播接收者
	private void unregisterReceiver() {
		try {
			if (context != null && receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
		}
	}

	// =========================过滤条件===========================
	private String filterDevice(String dName) {
		// Returns "0" when no serial list is set. Returns "0&value" when dName's last six
		// characters occur in an entry's part before "&", and "-1" otherwise. An entry that throws
		// is skipped. Example: dName "M35-123456" with entry "SN123456&abc" gives "0&abc".
		if (snList != null && snList.size() != 0) {
			if (dName.length() >= 5) {
				for (String sn : snList) {
					String[] ss = sn.split("&");
					try {
						if (ss[0].contains(dName.substring(dName.length() - 6, dName.length()))) {
							return "0&" + ss[1];
						}
					} catch (Exception e) {
					}
				}
			}
			return "-1";
		}
		return "0";
	}

	private boolean resolveMposFlag(boolean isMpos) {
		if (isMpos) {
			return true;
		} else {
			return isMpos;
		}
	}

	// 过滤特定类型的的设备
	final String filter(BluetoothDevice device) {
		String result = null;
		String dName = device.getName();
		// A null result means nothing is reported: the device has no name, there is no device
		// list, or scanning has stopped.
		if (TextUtils.isEmpty(dName) || models == null || !isScaning) {
			return result;
		}
		boolean isMpos = resolveMposFlag(this.isNeedMpos);
		boolean isExistence = false;
		// A name already in dNames this session yields null, so each name is reported at most once
		// per session.
		for (String deviceName : dNames) {
			if (deviceName.equals(dName)) {
				isExistence = true;
				break;
			}
		}
		dNames.add(dName);
		if (!isExistence && swiperList != null) {
			for (String s : swiperList) {
				if (isMpos) {// 要是mpos过滤的标准必须以M开头
					if (!s.startsWith("M")) {
						continue;
					}
				}
				// "0" or "0&value" passes and "-1" rejects. The last element becomes the fourth
				// field, so without a serial list that field is "0".
				String[] ss = filterDevice(dName).split("&");
				if (!"".equals(s) && dName.startsWith(s)) {
					if(ss[0].equals("0")){
						// Format is name&address&prefix&value. With swiperList holding "M35", the
						// serial example above gives "M35-123456&address&M35&abc".
						result = dName + "&" + device.getAddress() + "&" + s + "&" + ss[ss.length - 1];
						break;
					}
				}
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private final void initModels() {
		// Reads the list ResLoadTaskBase.getDevices caches under FLAG_DEVICES. It is null if that
		// has not run, and filter then reports nothing.
		this.models = (List<DLBean>) ObjectCache.getInstance().get(FLAG_DEVICES);
	}
}
