/*
 * SuccessActivity posts this to its left image. When it runs, it sets the content layout's left
 * and right margins to that image's width, so the slip is inset by the same amount on both sides.
 * The content layout's parameters must be FrameLayout parameters for the cast to hold.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.widget.FrameLayout;

public class SuccessLayoutAdjuster implements Runnable {
    public final SuccessActivity activity;

    public SuccessLayoutAdjuster(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int width = SuccessActivity.getLeftImage(this.activity).getWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) SuccessActivity.getContentLayout(this.activity).getLayoutParams();
        layoutParams.leftMargin = width;
        layoutParams.rightMargin = width;
        // The parameters are set again so the changed margins take effect in the next layout.
        SuccessActivity.getContentLayout(this.activity).setLayoutParams(layoutParams);
    }
}
