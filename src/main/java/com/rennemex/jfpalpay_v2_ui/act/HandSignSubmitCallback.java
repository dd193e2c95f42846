/*
 * Handles the reply to submitting the signed payment. On success it hides loading, plays the
 * prompt, parses the sales slip into the pay model, then starts SuccessActivity with the model and
 * the raw response and finishes this screen. Errors either post a toast through the activity's
 * handler or hide loading and report the code.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

public class HandSignSubmitCallback extends ResponseListener {
    public final HandSignActivity activity;

    public HandSignSubmitCallback(HandSignActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ResponseBuilder error) {
        // SDK15 only posts a toast through message 11. Unlike other errors, the loading view stays.
        // getResponse() must be non-null here.
        if(error.getResponse().equals(ResultCodes.SDK15.getValue())) {
            // HandSignHandler shows this toast on its own looper.
            this.activity.handler.obtainMessage(11, error).sendToTarget();
        } else {
            this.activity.dismissLoading();
            this.activity.showResultCode(error.getCode(), error.getResponse());
        }

    }

    @Override
    public void onSuccess(ResponseBuilder success) {
        // Loading is hidden before moving to the success screen.
        this.activity.dismissLoading();
        this.activity.playSuccessPrompt();
        ResponseParser parser = new ResponseParser();
        // The model must be set before payInfo is put into the intent, so SuccessActivity receives
        // the parsed slip.
        this.activity.payInfo.setModel(parser.parseSalesSlip(success.getResult()));
        Intent intent = new Intent(this.activity, SuccessActivity.class);
        intent.putExtra("com.rennemex.jfpalpay.payModel", this.activity.payInfo);
        intent.putExtra("com.rennemex.jfpalpay.response", success.getResponse());
        this.activity.startActivity(intent);
        // This screen is finished, so leaving the success screen does not come back to signing.
        this.activity.finish();
    }
}
