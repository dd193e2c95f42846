/*
 * Base screen for the SDK activities. It marks the window secure on every resume and registers the
 * activity with its tracker. Loading show and hide requests are sent as messages 0 and 1 to a
 * handler, so they run on that handler's looper. A result leaves the screen in one of two ways.
 * The setResult paths put code and message extras in an intent and use result code 100 or 101. The
 * showResultCode path sends a broadcast limited to this package, then finishes; cancel and the
 * back key both take this path.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresPermission;
import android.view.KeyEvent;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.ActivityTracker;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;
import com.rennemex.jfpalpay_v2_ui.wid.loading.LoadingView;

/**
 * BaseActivity.
 */
public class BaseActivity extends Activity {

    /**
     * Set through setLoadingView and cleared in onDestroy; nothing in this class creates it.
     */
    public LoadingView loadingView;
    /**
     * Receives the what-0 and what-1 messages from showLoading and dismissLoading.
     */
    public Handler handler;
    public ActivityTracker tracker;

    /**
     * BaseActivity initializer.
     */
    public BaseActivity() {
        // Both objects are built in the constructor, so they exist before onCreate. The handler is
        // bound to the looper of the thread that constructs the activity.
        tracker = new ActivityTracker();
        handler = new LoadingHandler(this, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy nulls the tracker, which is why onResume checks it for null before tracking.
        tracker = null;
        loadingView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added again on every resume. FLAG_SECURE keeps the window out of screenshots and off
        // non-secure displays.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        if (tracker != null)
            tracker.track(this);
    }

    @Override
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The fade pair is applied after every startActivityForResult call made through this
        // class.
        overridePendingTransition(R.anim.pay_sdk_alpha_fade_in, R.anim.pay_sdk_alpha_fade_out);
    }

    public void showCancel() {
        // Cancelling is reported with the SDK01 code and its value as the message, through the
        // broadcast path rather than setResult.
        showResultCode(ResultCodes.SDK01.getCode(), ResultCodes.SDK01.getValue());
    }

    /**
     * finish当前Activity, 携带结果码.
     *
     * @param resultCode 结果码
     */
    public void finishWithResultCode(int resultCode, String msg) {
        // Only the message extra is set here. Callers that read "com.rennemex.jfpalpay.code" get
        // nothing from this path.
        Intent data = new Intent();
        data.putExtra("com.rennemex.jfpalpay.msg", msg);
        setResult(resultCode, data);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press reports cancel. The method returns false for every key and never calls
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancel();
        }
        return false;
    }

    public void showResult(ResultCodes code) {
        // Result code 100 goes with an empty detail message; showResultMessage uses 101 and the
        // caller's text.
        finishWithResult(code, "", 100);
    }

    public void showResultMessage(ResultCodes code, String msg) {
        finishWithResult(code, msg, 101);
    }

    public void finishWithResult(ResultCodes code, String msg, int resultCode) {
        Intent data = new Intent();
        data.putExtra("com.rennemex.jfpalpay.code", code.getCode());
        // The message extra is built by ResultMessages from the code and msg, not taken from msg
        // as given.
        data.putExtra("com.rennemex.jfpalpay.msg", ResultMessages.build(code, msg).toString());
        setResult(resultCode, data);
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * shows the result of current transaction and finishes current Activity.
     *
     * @param code    the result code of current transaction.
     * @param message the details of current transaction result.
     */
    public void showResultCode(String code, String message) {
        Intent result = new Intent();
        result.setAction("com.rennemex.jfpalpay.pay.result");
        // setPackage limits delivery to receivers in this app's own package.
        result.setPackage(getPackageName());
        result.putExtra("com.rennemex.jfpalpay.code", code);
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // a null extra.
        result.putExtra("com.rennemex.jfpalpay.msg", "" + message);
        sendBroadcast(result);
        finish();
    }

    public void showLoading() {
        // Posting a message instead of touching views directly lets this be called from any
        // thread.
        handler.obtainMessage(0).sendToTarget();
    }

    public void dismissLoading() {
        handler.obtainMessage(1).sendToTarget();
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

}
