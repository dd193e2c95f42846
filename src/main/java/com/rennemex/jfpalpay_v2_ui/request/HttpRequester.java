/*
 * Builds signed and encrypted JSON bodies and posts them asynchronously through an OkHttp client.
 * buildPayInfoBody and buildEncryptedBody both sign and encrypt the business payload through
 * DSSDKNativeSupport, then wrap it with app and device fields; buildCommonParams supplies those
 * fields as a map for buildEncryptedBody. postRequest sends a body and hands the outcome to a
 * RequestCallback, which can call postRequest again for a timed-out request tagged pay_00.
 * Timeouts and the retry budget live in static fields shared by every instance, while the builder
 * and the client belong to each instance.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import android.os.Build;

import com.syravex.paysdk.jni.DSSDKNativeSupport;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.utils.LogUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequester {

    /**
     * 5 * 6 * 1000 is 30000 ms, a 30 second default, and the same holds for the read and write
     * timeouts below.
     */
    public static int connectTimeout = 5 * 6 * 1000;
    public static int readTimeout = 5 * 6 * 1000;
    public static int writeTimeout = 5 * 6 * 1000;

    /**
     * These replace the defaults only when applyTimeouts(true) runs, which postRequest does for
     * the pay_00 tag; setDebugTimeouts overwrites them in milliseconds.
     */
    public static int debugConnectTimeout = 20 * 1000;
    public static int debugReadTimeout = 20 * 1000;
    /**
     * Counts the remaining resends for timed-out pay_00 requests; it is static, so all requests
     * share one budget.
     */
    public static int retryCount = 0;

    public final String jsonContentType = "application/json; charset=utf-8";
    public OkHttpClient okHttpClient;
    public OkHttpClient.Builder clientBuilder;

    public HttpRequester() {
        clientBuilder = new OkHttpClient.Builder();
        applyTimeouts(false);
    }

    /**
     * Returns the value before decrementing. With retryCount 2, successive calls return 2, 1 and
     * 0, so RequestCallback's "> 0" check allows exactly two resends.
     */
    public static int decrementRetry() {
        return retryCount--;
    }

    /**
     * Writes the timeouts into the builder and rebuilds okHttpClient. The builder keeps these
     * values, so after a pay_00 post this instance keeps the debug connect and read timeouts for
     * later calls too; the write timeout is the same in both modes.
     */
    private void applyTimeouts(boolean isDebug) {
        clientBuilder.connectTimeout(isDebug ? debugConnectTimeout : connectTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(isDebug ? debugReadTimeout : readTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = clientBuilder.build();
    }

    /**
     * Signs and encrypts bizReqData, then wraps the results with fixed app fields, the model's
     * proSource and orgCode, a 14-digit yyyyMMddHHmmss timestamp in the device's time zone, and an
     * sdkInfo object carrying the model's mobileUUID. A JSONException, an exception from the
     * native calls or a null getPayInfo propagates to the PayApi caller, which reports it through
     * the listener.
     */
    public final String buildPayInfoBody(SDKPayModel payModel, String bizReqData, String bizCode) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String signString = DSSDKNativeSupport.getInstance().getSignStr(bizReqData);
        String encryptString = DSSDKNativeSupport.getInstance().getEncryptContent(bizReqData);
        String aesKeyString = DSSDKNativeSupport.getInstance().getKey();
        jsonObject.put("sign", signString);
        jsonObject.put("aesKey", aesKeyString);
        jsonObject.put("body", encryptString);
        jsonObject.put("clientType", "0");
        jsonObject.put("appCode", "SJ_01");
        jsonObject.put("appVersion", "2.0");
        jsonObject.put("bizCode", bizCode);
        jsonObject.put("proSource", payModel.getPayInfo().getProSource());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        jsonObject.put("timestamp", formatter.format(new Date()));
        jsonObject.put("orgCode", payModel.getPayInfo().getOrgCode());
        JSONObject sdkInfo = new JSONObject();
        sdkInfo.put("sdkVersion", "1.2.6");
        sdkInfo.put("sdkSystemType", "Android_" + Build.VERSION.RELEASE);
        sdkInfo.put("mobileUUID", payModel.getMobileUUID());
        jsonObject.put("sdkInfo", sdkInfo);
        return jsonObject.toString();
    }

    /**
     * Signs and encrypts the JSON text of bizReqData, then copies every commonParams entry to the
     * top level beside sign, aesKey and body. A HashMap value becomes a nested JSON object one
     * level deep; any other value is stored as it is. A commonParams key named sign, aesKey or
     * body would replace the value set before it.
     */
    public final String buildEncryptedBody(JSONObject bizReqData, HashMap<String, Object> commonParams) throws JSONException {
        JSONObject obj = new JSONObject();

        String originText = bizReqData.toString();
        String sign = DSSDKNativeSupport.getInstance().getSignStr(originText);
        String body = DSSDKNativeSupport.getInstance().getEncryptContent(originText);
        String aesKey = DSSDKNativeSupport.getInstance().getKey();

        obj.put("sign", sign);
        obj.put("aesKey", aesKey);
        obj.put("body", body);

        for (Map.Entry<String, Object> m : commonParams.entrySet()) {
            Object o = m.getValue();
            if (o instanceof HashMap<?, ?> == true)
            {
                JSONObject sub = new JSONObject();
                Set<Map.Entry<String, Object>> sEntry = ((HashMap<String,Object>)o).entrySet();
                for (Map.Entry<String, Object> s : sEntry) {
                    sub.put(s.getKey(), s.getValue());
                }
                obj.put(m.getKey(), sub);
            } else {
                obj.put(m.getKey(), m.getValue());
            }
        }

        return obj.toString();
    }

    /**
     * Returns the top-level fields for buildEncryptedBody. Unlike buildPayInfoBody, mobileUUID is
     * a fixed string here, proSource is always INNER, and the time goes under the key timestemp
     * rather than timestamp.
     */
    public final HashMap<String, Object> buildCommonParams(String orgCode, String bizCode) {
        HashMap<String, Object> sdkInfo = new HashMap<>();
        sdkInfo.put("mobileUUID", "0000000000000000");
        sdkInfo.put("sdkVersion", "1.2.6");
        sdkInfo.put("sdkSystemType", "Android_" + Build.VERSION.RELEASE);

        HashMap<String, Object> commonParams = new HashMap<>();
        commonParams.put("appCode", "SJ_01");
        commonParams.put("appVersion", "2.0");
        commonParams.put("orgCode", orgCode);
        commonParams.put("clientType", "0");
        commonParams.put("bizCode", bizCode);
        commonParams.put("sdkInfo", sdkInfo);
        commonParams.put("proSource", "INNER");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        commonParams.put("timestemp", formatter.format(new Date()));
        return commonParams;
    }

    /**
     * Timeouts are given in seconds and are stored only when both are positive:
     * setDebugTimeouts(15, 25, 2) stores 15000 and 25000 ms, while (0, 25, 2) keeps the old
     * values. retryCount is set either way, and the new timeouts take effect at the next pay_00
     * post.
     */
    public void setDebugTimeouts(int debugConnectTimeout, int debugReadTimeout, int retryCount) {
        if (debugConnectTimeout > 0 && debugReadTimeout > 0) {
            HttpRequester.debugConnectTimeout = debugConnectTimeout * 1000;
            HttpRequester.debugReadTimeout = debugReadTimeout * 1000;
        }
        HttpRequester.retryCount = retryCount;
    }

    /**
     * The bizCode parameter is only handed to RequestCallback, which stores it as the response's
     * pay type; it is not sent. The call is enqueued, so the method returns at once and the
     * listener runs later on an OkHttp worker thread.
     */
    public final void postRequest(String url, String bizCode, Object tag, String requestBody, ResultCodes resultCode, ResponseListener listener) {
        LogUtil.debug("url->%s", url);
        // This must run before newCall so that the pay_00 request uses the rebuilt client with the
        // debug timeouts.
        if (tag != null && tag.equals("pay_00")) {
            applyTimeouts(true);
        }
        // The callback keeps the url, body and codes so that it can resend the identical request
        // after a timeout.
        RequestCallback callback = new RequestCallback(this, tag, listener, url, bizCode, requestBody, resultCode);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", jsonContentType)
                .post(RequestBody.create(MediaType.parse(jsonContentType), requestBody))
                .build();

        okHttpClient.newCall(request).enqueue(callback);
    }

    public final void postRequestNoTag(String url, String bizCode, String requestBody, ResultCodes resultCode, ResponseListener listener) {
        postRequest(url, bizCode, null, requestBody, resultCode, listener);
    }
}
