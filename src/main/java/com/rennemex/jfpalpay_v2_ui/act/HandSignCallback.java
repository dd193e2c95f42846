/*
 * Handles the reply to the first hand-sign request. On success it copies the result JSON's "path"
 * field into the pay model and asks the activity to request the signature; failures hide loading
 * and report the code and message.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class HandSignCallback extends ResponseListener {
    public final HandSignActivity activity;

    public HandSignCallback(HandSignActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ResponseBuilder error) {
        // The loading view is hidden before the failure is reported.
        this.activity.dismissLoading();
        this.activity.showResultCode(error.getCode(), error.getResponse());
    }

    @Override
    public void onSuccess(ResponseBuilder success) {
        try {
            JSONObject json = new JSONObject(success.getResult());
            this.activity.payInfo.setPath(json.get("path").toString());
            this.activity.requestSignature();
        } catch (JSONException e) {
            // JSONObject throws if the result isn't JSON or has no "path" key. That case is
            // reported as SDK07 through onError, so loading is still dismissed.
            this.onError(new ResponseBuilder(ResultCodes.SDK07));
        }

    }
}
