/*
 * Receives the outcome of one request posted by HttpRequester.postRequest and reports it to its
 * ResponseListener. It keeps everything needed to resend the request, and onFailure does so for a
 * timed-out pay_00 request while HttpRequester.retryCount allows. Other failures report the stored
 * result code, and onResponse parses the body into a ResponseBuilder.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class RequestCallback implements Callback {
    public final HttpRequester requester;
    public final Object tag;
    public final ResponseListener listener;
    public final String url;
    public final String bizCode;
    public final String requestBody;
    public final ResultCodes resultCode;

    public RequestCallback(HttpRequester requester, Object tag, ResponseListener listener, String url, String bizCode, String requestBody, ResultCodes resultCode) {
        this.requester = requester;
        this.tag = tag;
        this.listener = listener;
        this.url = url;
        this.bizCode = bizCode;
        this.requestBody = requestBody;
        this.resultCode = resultCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 支付请求超时时，在重试次数内重新发送
        if (e instanceof SocketTimeoutException) {
            // Each resend first sends SDK15 to onError, so a listener can get several errors for
            // one request and must not treat SDK15 as final. The body is resent unchanged, with
            // its original timestamp and signature.
            if (tag != null && tag.equals("pay_00") && HttpRequester.decrementRetry() > 0) {
                ResponseBuilder builder = new ResponseBuilder(ResultCodes.SDK15);
                listener.onError(builder);
                requester.postRequest(url, bizCode, tag, requestBody, resultCode, listener);
                return;
            }
        }

        LogUtil.error("net error：%s", e.getMessage());
        ResponseBuilder builder = new ResponseBuilder(resultCode);
        builder.setPayType(bizCode);
        listener.onError(builder);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            // A body of two characters or fewer, such as {}, counts as invalid. Like a parse
            // failure in ResponseBuilder, it ends in SDK13. The HTTP status is not checked.
            if (body == null || body.length() <= 2) throw new Exception();

            ResponseBuilder builder = new ResponseBuilder(body);
            builder.setPayType(bizCode);
            if (builder.isSuccess()) {
                listener.onSuccess(builder);
            } else {
                listener.onError(builder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResponseBuilder builder = new ResponseBuilder(ResultCodes.SDK13);
            builder.setPayType(bizCode);
            listener.onError(builder);
        }
    }
}
