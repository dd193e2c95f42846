/*
 * Timer task that, on each run on the timer thread, adds one period to the animator's elapsed
 * time. It then posts message 41216 so ProgressHandler handles the tick on its own looper.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

	public final SwiperAnimViewHelper animator;
	
	public ProgressTimerTask(SwiperAnimViewHelper animator) {
		super();
		this.animator = animator;
	}

	public void run() {
		SwiperAnimViewHelper.setElapsed(animator, SwiperAnimViewHelper.getElapsed(animator) + SwiperAnimViewHelper.getPeriod(animator));
		animator.handler.sendEmptyMessage(41216);
	}

}
