/*
 * Passes each animation frame's fraction to the SwipeAnimator's callback as progress. When the
 * callback reports isInterrupt, the progress is reversed.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.animation.ValueAnimator;

/**
 * 刷卡动画更新监听
 */
public class SwipeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeAnimator swipeAnimator;

    public SwipeAnimatorUpdateListener(SwipeAnimator animator) {
        this.swipeAnimator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (SwipeAnimator.getCallback(swipeAnimator) != null) {//动画监听
            float fraction = valueAnimator.getAnimatedFraction();//动画进度
            if (SwipeAnimator.getCallback(swipeAnimator).isInterrupt()) {
                // A reversed run uses 1 minus the fraction, e.g. fraction 0.25 gives progress
                // 0.75, so the callback sees the motion play backwards.
                SwipeAnimator.getCallback(swipeAnimator).onProgress(Math.abs(1 - fraction));
            } else {
                SwipeAnimator.getCallback(swipeAnimator).onProgress(Math.abs(fraction));
            }
        }
    }
}
