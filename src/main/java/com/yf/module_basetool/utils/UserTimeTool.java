/*
 * Returns the started timer so the caller can cancel it. CountDownTimer.cancel does not run
 * onFinish, so a cancelled countdown leaves the view disabled until the caller enables it.
 */
package com.yf.module_basetool.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view (an SMS code button): the view is disabled and shows the seconds
 * left in the given format, then shows the finish text again and is enabled.
 */
public class UserTimeTool {

    public static CountDownTimer countDownShowView(TextView view, long total, long interval, String finishText, String format) {
        view.setEnabled(false);
        return new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, so the format needs %d: 59400 ms left
                // shows 59.
                view.setText(String.format(format, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                view.setText(finishText);
                view.setEnabled(true);
            }
        }.start();
    }
}
