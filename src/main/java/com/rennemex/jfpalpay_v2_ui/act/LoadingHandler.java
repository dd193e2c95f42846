/*
 * Shows and hides a loading overlay for a BaseActivity from messages on the given looper. Message
 * 0 creates the LoadingView on first use, adds it over the window's content, shows it and starts
 * it. Message 1 stops and hides it. Views are changed here, so the looper must be the UI thread's.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.rennemex.jfpalpay_v2_ui.wid.loading.LoadingView;

public class LoadingHandler extends Handler {
    public final BaseActivity activity;

    public LoadingHandler(BaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                // Lazily attach the loading view to the window's decor view
                if(this.activity.getLoadingView() == null) {
                    this.activity.setLoadingView(new LoadingView(this.activity));
                    ((FrameLayout)this.activity.getWindow().getDecorView()).addView(this.activity.getLoadingView());
                }

                // Later shows reuse the stored view, so the decor view never gets a second copy.
                this.activity.getLoadingView().setVisibility(View.VISIBLE);
                this.activity.getLoadingView().start();
                break;
            case 1:
                // A hide before any show does nothing, because no view exists yet.
                if(this.activity.getLoadingView() != null) {
                    this.activity.getLoadingView().stop();
                    this.activity.getLoadingView().setVisibility(View.GONE);
                }
        }

    }
}
