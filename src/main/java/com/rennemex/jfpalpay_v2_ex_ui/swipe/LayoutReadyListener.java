/*
 * Waits for the first layout pass of a SwipeFrameView, removes itself so it runs once, then starts
 * the owner's animation with the view's second and third frame views.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.view.ViewTreeObserver;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final SwiperAnimViewHelper.SwipeFrameView callback;

	public LayoutReadyListener(SwiperAnimViewHelper.SwipeFrameView callback) {
		super();
		this.callback = callback;
	}

	public void onGlobalLayout() {
		ViewUtils.removeOnGlobalLayoutListener(callback.getViewTreeObserver(), this);
		// frameViews must hold at least three entries.
		callback.owner.start(callback.frameViews[1], callback.frameViews[2], 5000, 30, 0);
	}

}
