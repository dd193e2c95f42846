/*
 * Countdown whose ticks are ignored. When it runs out, it reports onSwipeCardTimeout with SDK10
 * through the task's listener, or does nothing if connect has not yet set a listener.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

import android.os.CountDownTimer;

public class SwipeTimeoutTimer extends CountDownTimer {

    public final SwiperTaskBase task;

    public SwipeTimeoutTimer(SwiperTaskBase task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        if (task.listener != null) {
            task.listener.update("onSwipeCardTimeout", SwiperResultCodes.SDK10);
        }
    }

}
