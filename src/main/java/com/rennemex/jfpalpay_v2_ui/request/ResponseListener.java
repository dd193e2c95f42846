/*
 * Receives each request's ResponseBuilder: onSuccess when isSuccess holds, and onError for
 * failures and SDK15 retry notices.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

public abstract class ResponseListener {

    public abstract void onError(ResponseBuilder responseBuilder);

    public abstract void onSuccess(ResponseBuilder responseBuilder);
}
