package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public class ProgressHandler extends Handler {

	public final SwipeAnimator2 owner;

	public ProgressHandler(SwipeAnimator2 owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 41216:
			// The first tick switches the track view to MATRIX scaling, once.
			if (SwipeAnimator2.isIdle(owner)) {
				SwipeAnimator2.getTrackView(owner).setScaleType(ImageView.ScaleType.MATRIX);
				SwipeAnimator2.setIdle(owner, false);
			}
			// Phases per cycle: show the cursor at the window time, hide it at the late threshold,
			// then reset elapsed and flags at the aligned time. Only one transition happens per
			// tick.
			if (SwipeAnimator2.getElapsed(owner) >= SwipeAnimator2.getWindowTime(owner) && !SwipeAnimator2.isRunning(owner)) {
				SwipeAnimator2.setRunning(owner, true);
				SwipeAnimator2.getCursorView(owner).setVisibility(View.VISIBLE);
			} else if (SwipeAnimator2.getElapsed(owner) >= SwipeAnimator2.getLateThreshold(owner)
					&& !SwipeAnimator2.isFinished(owner)) {
				SwipeAnimator2.setFinished(owner, true);
				SwipeAnimator2.getCursorView(owner).setVisibility(View.INVISIBLE);
			} else if (SwipeAnimator2.getElapsed(owner) >= SwipeAnimator2.getAlignedTime(owner)) {
				SwipeAnimator2.setElapsed(owner, 0);
				SwipeAnimator2.setRunning(owner, false);
				SwipeAnimator2.setFinished(owner, false);
			}
			// A frame is stepped on every tick, whichever phase applies.
			SwipeAnimator2.stepFrame(owner);
			break;
		case 41217:
			SwipeAnimator2.getCursorView(owner).setVisibility(View.VISIBLE);
			break;
		case 41218:
			SwipeAnimator2.getCursorView(owner).setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}
