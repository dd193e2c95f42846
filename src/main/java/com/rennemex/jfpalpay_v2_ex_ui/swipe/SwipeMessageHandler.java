/*
 * Runs on the given looper and applies pay state changes to the swipe card screen. Message 0
 * carries a string array whose first element is a state id. Authorizing the order shows loading.
 * Success starts the reader prompt, the rotating scan icon and a device scan. Awaiting a card
 * shows the wait animation, and checking a card shows the detected animation with a timeout. A
 * completed swipe stops the frame animation. Message 20 makes the screen cancelable.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;

public class SwipeMessageHandler extends Handler {

	public final SwipeCardActivity host;

	public SwipeMessageHandler(SwipeCardActivity host, Looper looper) {
		super(looper);
		this.host = host;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 处理readCard状态消息
			String[] statusData = (String[]) msg.obj;
			// Only element 0 is read, so the array needs at least one entry. An id that matches no
			// check changes nothing.
			String stateId = statusData[0];
			// The constant is the receiver of equals, so a null id falls through every branch.
			if (PayCallStateListener.ID_ORDER_AUTH.equals(stateId)) {
				SwipeCardActivity.showLoadingFor(host);
			} else if (PayCallStateListener.ID_ORDER_AUTH_SUCCESS.equals(stateId)) {
				SwipeCardActivity.dismissLoadingFor(host);
				// The loading view goes and the pick-a-reader prompt plays before the icon turns,
				// at 4000 ms per turn, and a device scan begins.
				SwipeCardActivity.playBluetoothPromptFor(host);
				SwipeAnimator.getInstance().startRotation(SwipeCardActivity.getScanIcon(host), 4000, false);
				SwipeCardActivity.getScanController(host).startScanDevice();
			} else if (PayCallStateListener.ID_AWAIT_SWIPE_CARD.equals(stateId)) {
				SwipeCardActivity.dismissLoadingFor(host);
				SwipeCardActivity.playCardReadPromptFor(host);
				// Making the text not clickable ends the Bluetooth settings link that onEnd set on
				// it.
				SwipeCardActivity.getDescText(host).setClickable(false);
				// 显示连接成功提示图
				SwipeCardActivity.getDescText(host).setText("连接成功，请插卡或云闪付");
				SwipeCardActivity.showInContainerFor(
						host,
						SwipeCardActivity.getAnimViewHelper(host).createFrameViewDefault(host,
								SwipeCardActivity.getWaitAnimations(host), false));
			} else if (PayCallStateListener.ID_CHECK_CARD.equals(stateId)) {
				// 切换刷卡状态标志位
				SwipeCardActivity.setCancelable(host, !SwipeCardActivity.isCancelable(host));
				// 切换刷卡提示图标
				SwipeCardActivity.showInContainerFor(
						host,
						SwipeCardActivity.getAnimViewHelper(host).createFrameViewDefault(host,
								SwipeCardActivity.getDetectedIcons(host), true));
				SwipeCardActivity.getDescText(host).setText("正在检测IC卡");
				// The timeout is scheduled only after the detected-card view and text are in
				// place.
				SwipeCardActivity.scheduleTimeoutFor(host);
			} else if(PayCallStateListener.ID_SWIPE_CARD_COMPLETE.equals(stateId)) {
				SwipeCardActivity.getAnimViewHelper(host).stop();
			}
			break;
		case 20:
			SwipeCardActivity.setCancelable(host, true);
			break;
		default:
			break;
		}
	}

}
