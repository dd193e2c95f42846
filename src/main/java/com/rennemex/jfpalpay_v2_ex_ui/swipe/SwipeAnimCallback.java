/*
 * Animation callback for the swipe screen. As SwipeAnimator reports progress, it grows the
 * activity's container and moves both containers down. When the run ends, it turns the prompt text
 * into a clickable link to Bluetooth settings. It then starts a connection using the pay info,
 * with the selected device set on it, and the activity's pay callback.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.text.Html;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

public class SwipeAnimCallback implements SwipeAnimator.AnimCallback {
	public final SwipeCardActivity activity;

	public SwipeAnimCallback(SwipeCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgress(float progress) {
		// progress runs from 0 to 1: 0.5 gives 1.5x scale and moves the container half of mid
		// offset.
		SwipeCardActivity.getContainer(activity).setScaleX(1f + progress
				* 1f);
		SwipeCardActivity.getContainer(activity).setScaleY(1f + progress
				* 1f);
		SwipeCardActivity.getContainer(activity).setTranslationY(SwipeCardActivity.getMidOffset(activity)
				* progress);
		// At progress 1 the swiper container sits at the full offset, while the main container is
		// at the mid offset and double size.
		SwipeCardActivity.getSwiperShowContainer(activity).setTranslationY(SwipeCardActivity.getFullOffset(activity)
				* progress);
	}

	@Override
	public void onEnd(boolean completed) {
		SwipeCardActivity.getDescText(activity).setAlpha(1);
		// The string is parsed as HTML, so its middle phrase shows red and underlined.
		SwipeCardActivity.getDescText(activity).setText(Html.fromHtml("</font>首次连接请<<font color=\"red\"><u>下拉通知栏或点击此处</u></font>进行蓝牙配对"));
		SwipeCardActivity.getDescText(activity).setOnClickListener(new RetryClickListener(this));
		SwipeCardActivity.getDescText(activity).setClickable(true);
		// The selected device name is stored on the pay info before connect reads it. The
		// completed flag is not read, so this also runs for a cancelled end.
		SwipeCardActivity.getPayInfo(activity).setBlInfo(SwipeCardActivity.getSelectedDevice(activity));
		RenneMexPay.getInstance().connect(activity, SwipeCardActivity.getPayInfo(activity), activity.payCallback);
	}

	@Override
	public boolean isInterrupt() {
		// Never interrupted: SwipeAnimator calls onEnd when the run is over, which connects.
		return false;
	}

}
