package com.rennemex.jfpalpay_v2_ui.act;

import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

/**
 * Handles the result of submitting the payment after the signature upload.
 */
public class HandSignSubmitCallback extends ResponseListener {
    public final HandSignActivity activity;

    public HandSignSubmitCallback(HandSignActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ResponseBuilder error) {
        // SDK15 only posts a toast through message 11. Unlike other errors, the loading view stays
        // and state is not reset. getResponse() must be non-null here.
        if(error.getResponse().equals(ResultCodes.SDK15.getValue())) {
            this.activity.handler.obtainMessage(11, error).sendToTarget();
        } else {
            this.activity.hideLoading();
            HandSignActivity.resetState(this.activity);
            HandSignActivity.onPayFailed(this.activity, error.getCode(), error.getResponse());
        }

    }

    @Override
    public void onSuccess(ResponseBuilder success) {
        // Loading is hidden and state reset before moving to the success screen.
        this.activity.hideLoading();
        HandSignActivity.resetState(this.activity);
        HandSignActivity.onPaySucceeded(this.activity);
        ResponseParser parser = new ResponseParser();
        // The slip is parsed onto payInfo before payInfo goes into the intent, so SuccessActivity
        // receives it.
        HandSignActivity.getPayInfo(this.activity).setSalesSlipInfo(parser.parseSalesSlip(success.getResult()));
        Intent intent = new Intent(this.activity, SuccessActivity.class);
        intent.putExtra("com.rennemex.jfpalpay.payModel", HandSignActivity.getPayInfo(this.activity));
        intent.putExtra("com.rennemex.jfpalpay.response", success.getResponse());
        this.activity.startActivity(intent);
        // Finishing lets SuccessActivity replace this screen.
        this.activity.finish();
    }
}
