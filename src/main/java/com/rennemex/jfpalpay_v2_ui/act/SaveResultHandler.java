/*
 * Handles message 10 from SaveSalesSlipTask, which carries the saved image path, on the success
 * screen's looper. It broadcasts a media scan for the file, toasts the hint text plus the path
 * plus the view-slip message, stores that same text in savedPath, and reports SDK00 with the
 * original response.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.io.File;

public class SaveResultHandler extends Handler {
    public final SuccessActivity activity;

    public SaveResultHandler(SuccessActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 10) {
            String path = (String)msg.obj;
            // Let the media scanner pick up the saved image
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
            this.activity.showToast(this.activity.getResources().getString(R.string.sdk_ui_success_tv_hint) + path + SuccessActivity.getViewSlipMessage(this.activity));
            // Storing the text makes savedPath non-empty, so later save taps show this message
            // instead of saving again.
            SuccessActivity.setSavedPath(this.activity, this.activity.getResources().getString(R.string.sdk_ui_success_tv_hint) + path + SuccessActivity.getViewSlipMessage(this.activity));
            // The response extra is the one HandSignSubmitCallback put into the intent.
            this.activity.showResultCode(ResultCodes.SDK00.getCode(), this.activity.getIntent().getStringExtra("com.rennemex.jfpalpay.response"));
        }

    }
}
