package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.animation.Animator;

/**
 * 刷卡动画监听
 */
public class SwipeAnimatorListener implements Animator.AnimatorListener {
    public final SwipeAnimator swipeAnimator;

    public SwipeAnimatorListener(SwipeAnimator animator) {
        this.swipeAnimator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // If an earlier run is still flagged as running, it first gets onEnd(false). The new run
        // is flagged as running only if the animator reports it is running.
        if (SwipeAnimator.isRunning(swipeAnimator)) {
            SwipeAnimator.setRunning(swipeAnimator, false);
            if (SwipeAnimator.getCallback(swipeAnimator) != null) {
                SwipeAnimator.getCallback(swipeAnimator).onEnd(false);
            }
        }
        if (animator.isRunning()) {
            SwipeAnimator.setRunning(swipeAnimator, true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A normal end calls onEnd(true) and then cancels the animator.
        if (SwipeAnimator.getCallback(swipeAnimator) != null) {
            SwipeAnimator.getCallback(swipeAnimator).onEnd(true);
        }
        animator.cancel();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
