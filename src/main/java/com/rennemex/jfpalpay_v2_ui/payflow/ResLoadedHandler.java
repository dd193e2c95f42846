package com.rennemex.jfpalpay_v2_ui.payflow;

/**
 * desc:    资源文件加载完成后，缓存设备信息并创建NFC读卡任务
 */
public class ResLoadedHandler implements PayFlowLoadable.ResLoadCallback {
	public final PayController payHost;

	public ResLoadedHandler(PayController controller) {
		this.payHost = controller;
	}

	/**
	 * On failure nothing changes: modeLists keeps its old entries and no NFC helper is created.
	 */
	@Override
	public void onHasComplete(boolean success, String msg) {
		if (success) {
			payHost.modeLists.clear();
			payHost.modeLists.addAll(payHost.loadSDKResTask.getDevices());

			// Created only on the first successful load. Later loads refresh modeLists but keep
			// the first NFC device.
			if (payHost.nfcSwingCardTask == null)
				payHost.nfcSwingCardTask = new NfcCardHelper(payHost._context,
						payHost.loadSDKResTask.getNfcDevice());
		}
	}
}
