/*
 * Base activity for the payment screens: it shows and hides a loading overlay through a handler,
 * marks its window secure on every resume, and offers the ways a payment leaves the screen.
 * Results go back either as an activity result whose message extra holds a string, or as a
 * broadcast limited to this app's package, and each path finishes the activity.
 */
package com.yf.module_jifupaysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresPermission;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.ActivityTracker;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;
import com.rennemex.jfpalpay_v2_ui.wid.loading.LoadingView;

public class PayBaseActivity extends Activity {
    public LoadingView loadingView;
    public ActivityTracker tracker = new ActivityTracker();

    /**
     * Posts a message rather than acting directly, so it can be called from any thread; the work
     * runs on baseHandler's looper.
     */
    public void dismiss(){
        baseHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * What 0 builds the overlay on first use, adds it over the whole window through the decor
     * view, then starts it; what 1 stops and hides it, and does nothing if it was never shown.
     */
    public Handler baseHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0 :
                    if (loadingView == null) {
                        loadingView = new LoadingView(PayBaseActivity.this);
                        ((FrameLayout)getWindow().getDecorView()).addView(loadingView);
                    }
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.start();
                    break;
                case 1:
                    if (loadingView != null) {
                        loadingView.stop();
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    public void showLoading(){
        baseHandler.obtainMessage(0).sendToTarget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tracker = null;
        loadingView = null;
    }

    public void toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Applies the fade transition to every activity these screens start for a result.
        overridePendingTransition(R.anim.pay_sdk_alpha_fade_in,R.anim.pay_sdk_alpha_fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // tracker is null after onDestroy.
        if (tracker != null) {
            tracker.track(this);
        }
    }

    /**
     * Cancelling this way reports SDK01 by broadcast, not as an activity result.
     */
    public void payCancelReturnApp() {
        paySuccessReturnApp(ResultCodes.SDK01.getCode(), ResultCodes.SDK01.getValue());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels; other keys do nothing here, since the superclass handler is never
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            payCancelReturnApp();
        }
        return false;
    }

    /**
     * Result code 100 with an empty pay type, while the two-argument form uses 101; the message
     * extra is the string form of what ResultMessages.build returns.
     */
    public void payCancelReturnApp(ResultCodes rc) {
        payCancelReturnApp(rc, "", 100);
    }

    public void payCancelReturnApp(ResultCodes rc, String payType) {
        payCancelReturnApp(rc, payType, 101);
    }

    public void payCancelReturnApp(ResultCodes rc, String payType, int resultCode) {
        Intent data = new Intent();
        data.putExtra("com.rennemex.jfpalpay.msg", ResultMessages.build(rc, payType).toString());
        setResult(resultCode, data);
        finish();
    }

    /**
     * Hands the caller's string back unchanged as the message extra.
     */
    public void paySuccessReturnApp(int resultCode, String res) {
        Intent data = new Intent();
        data.putExtra("com.rennemex.jfpalpay.msg", res);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Sends the outcome as a broadcast instead of an activity result; ""+message turns null into
     * "null".
     */
    public void paySuccessReturnApp(String code, String message) {
        final Intent intent = new Intent();
        intent.setAction("com.rennemex.jfpalpay.pay.result");
        intent.setPackage(getPackageName());
        intent.putExtra("com.rennemex.jfpalpay.code",code);
        intent.putExtra("com.rennemex.jfpalpay.msg", ""+message);
        sendBroadcast(intent);
        finish();
    }
}
