package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

	public final SwipeAnimator2 animator;
	
	public ProgressTimerTask(SwipeAnimator2 animator) {
		super();
		this.animator = animator;
	}

	public void run() {
		// Runs on the timer thread. It only advances elapsed by one period and hands the view work
		// to the handler.
		SwipeAnimator2.setElapsed(animator, SwipeAnimator2.getElapsed(animator) + SwipeAnimator2.getPeriod(animator));
		animator.handler.sendEmptyMessage(41216);
	}

}
