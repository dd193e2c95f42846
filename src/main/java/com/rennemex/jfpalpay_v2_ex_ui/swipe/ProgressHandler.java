/*
 * Runs on the given looper and drives a SwiperAnimViewHelper's cursor from messages. Message
 * 41216, posted by ProgressTimerTask after it adds a period to the elapsed time, handles one tick.
 * The cursor is shown once elapsed reaches the window time and hidden once it reaches the late
 * threshold. Elapsed and both flags are reset at the aligned time, and a frame is stepped on every
 * tick. Messages 41217 and 41218 only show or hide the cursor.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public class ProgressHandler extends Handler {

	public final SwiperAnimViewHelper owner;

	public ProgressHandler(SwiperAnimViewHelper owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 41216:
			// Only the first tick switches the track view to matrix scaling; idle then stays
			// false.
			if (SwiperAnimViewHelper.isIdle(owner)) {
				SwiperAnimViewHelper.getTrackView(owner).setScaleType(ImageView.ScaleType.MATRIX);
				SwiperAnimViewHelper.setIdle(owner, false);
			}
			// Only one branch runs per tick. The running and finished flags let each of the first
			// two fire once per cycle, so a later tick falls through to the reset check.
			if (SwiperAnimViewHelper.getElapsed(owner) >= SwiperAnimViewHelper.getWindowTime(owner) && !SwiperAnimViewHelper.isRunning(owner)) {
				SwiperAnimViewHelper.setRunning(owner, true);
				SwiperAnimViewHelper.getCursorView(owner).setVisibility(View.VISIBLE);
			} else if (SwiperAnimViewHelper.getElapsed(owner) >= SwiperAnimViewHelper.getLateThreshold(owner)
					&& !SwiperAnimViewHelper.isFinished(owner)) {
				SwiperAnimViewHelper.setFinished(owner, true);
				SwiperAnimViewHelper.getCursorView(owner).setVisibility(View.INVISIBLE);
			} else if (SwiperAnimViewHelper.getElapsed(owner) >= SwiperAnimViewHelper.getAlignedTime(owner)) {
				// Setting elapsed back to 0 with both flags cleared starts the next cycle from the
				// beginning.
				SwiperAnimViewHelper.setElapsed(owner, 0);
				SwiperAnimViewHelper.setRunning(owner, false);
				SwiperAnimViewHelper.setFinished(owner, false);
			}
			SwiperAnimViewHelper.stepFrame(owner);
			break;
		case 41217:
			SwiperAnimViewHelper.getCursorView(owner).setVisibility(View.VISIBLE);
			break;
		case 41218:
			SwiperAnimViewHelper.getCursorView(owner).setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}
