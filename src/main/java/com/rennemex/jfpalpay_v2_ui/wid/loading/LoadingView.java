/*
 * A full-screen overlay built in code: a dimmed frame with a centered spinner. start and stop only
 * show or hide the spinner, never the frame itself.
 */
package com.rennemex.jfpalpay_v2_ui.wid.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading overlay of the SDK screens: a dimmed full-screen layer with a spinner that takes
 * the touches while a request runs.
 */
public class LoadingView extends FrameLayout {
    public final ProgressBar progressBar;

    public LoadingView(Context context) {
        super(context);
        // Alpha 0x66 on black dims whatever is behind by about 40 percent.
        setBackgroundColor(Color.parseColor("#66000000"));
        // Clickable so taps are taken by the overlay and do not reach the views below it.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stop() {
        // GONE hides only the spinner; the dim layer stays and keeps taking touches until the
        // caller removes or hides it.
        progressBar.setVisibility(View.GONE);
    }
}
