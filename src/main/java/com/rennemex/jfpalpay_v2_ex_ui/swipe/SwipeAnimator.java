/*
 * Gives out one lazily created shared instance that runs two kinds of animation: a Y translation
 * reported to an AnimCallback, and an endless linear rotation. animateTranslationY stores the
 * callback in a field and attaches the shared update and state listeners, which read that field.
 * Starting another translation therefore changes the callback seen by any earlier run still in
 * progress. running is set when a run starts and cleared on end or cancel.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class SwipeAnimator {
	// 控制动画的时长
	public final int duration = 1000;
	/**
	 * Set only by getInstance on its first call.
	 */
	public static SwipeAnimator instance = null;
	// 对象动画器
	public ObjectAnimator animator;
	public AnimCallback callback = null;
	// 动画运行标志位
	public boolean running = false;

	public SwipeAnimator() {
	}

	/**
	 * 获取单例
	 */
	public static SwipeAnimator getInstance() {
		if (instance == null) {
			instance = new SwipeAnimator();
		}
		return instance;
	}

	/**
	 * 沿Y轴平移动画
	 */
	public void animateTranslationY(View view, float from, float to,
			int durationMiliSecond, AnimCallback callback) {
		this.callback = callback;
		animator = null;
		animator = ObjectAnimator.ofFloat(view, "translationY",
				new float[] { from, to });
		// A null callback attaches no listeners, so running is not set for that run.
		if (callback != null) {
			animator.addUpdateListener(updateListener);
			animator.addListener(animatorListener);
		}
		animator.setDuration(durationMiliSecond);
		animator.start();
	}

	public void startRotation(View view, long duration, boolean reversed) {
		// Math.random() is in [0, 1), so offset is a whole number from 1 to 360.
		float offset = (int) (Math.random() * 360 + 1);
		// The ternary covers only the start angle. With offset 90, a forward run turns from 450 to
		// 90 degrees, a full turn backwards. A reversed run turns from 0 to 90 degrees.
		RotateAnimation rotate = new RotateAnimation(reversed ? 0f : 360f
				+ offset, offset + 0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f
		);
		// 时间
		rotate.setDuration(duration);
		// -1 is Animation.INFINITE, so the rotation repeats until the view's animation is cleared.
		rotate.setRepeatCount(-1);
		rotate.setFillAfter(true);
		rotate.setStartTime(1000);
		rotate.setInterpolator(new LinearInterpolator());
		// 旋转View
		view.startAnimation(rotate);
	}

	/**
	 * isInterrupt is read only when a run ends normally; a cancel always reports onEnd(false).
	 */
	public static interface AnimCallback {

		public void onEnd(boolean completed);

		public void onProgress(float progress);

		public boolean isInterrupt();
	}

	/**
	 * 帧动画监听器
	 */
	public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			// The run's progress from 0 to 1, whatever distance the view travels.
			float value = animation.getAnimatedFraction();
			if (callback != null) {
				callback.onProgress(value);
			}

		}
	};

	/**
	 * 动画状态监听器
	 */
	public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

		public void onAnimationStart(Animator animation) {
			SwipeAnimator.this.running = true;
		}

		public void onAnimationRepeat(Animator animation) {

		}

		// isInterrupt tells whether the callback was interrupted; a callback that was not gets
		// onEnd(true) when the run is over.
		public void onAnimationEnd(Animator animation) {
			if (callback != null && !callback.isInterrupt()) {
				callback.onEnd(true);
			}
			SwipeAnimator.this.running = false;
		}

		// A cancel reports onEnd(false) without asking isInterrupt.
		public void onAnimationCancel(Animator animation) {
			if (callback != null) {
				callback.onEnd(false);
			}
			SwipeAnimator.this.running = false;
		}
	};
}
