/*
 * Base callback for asynchronous payment flows. Subclasses must implement onSuccessCall and may
 * override the empty onStateCall and onErrorStateCall hooks. workCall is final, so every success
 * result is converted through JsonUtil before it reaches the subclass.
 */
package com.rennemex.jfpalpay_v2_ui;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.util.JsonUtil;

import org.json.JSONObject;

/**
 * 支付过程异步回调状态数据处理
 *
 */
public abstract class PayCallStateListener {
    public static final String ID_ORDER_AUTH = "0x1A0";
    public static final String ID_CHECK_CARD = "0x1A1";
    public static final String ID_SWIPE_CARD_COMPLETE = "0x1A2";
    public static final String ID_ERROR = "0x1A3";
    public static final String ID_AWAIT_SWIPE_CARD = "0x1A4";
    public static final String ID_ORDER_AUTH_SUCCESS = "0x1A5";
    public static final String ID_NOCARD_PAY = "0x1A6";

    public static final String ID_NFC_READ_CARD = "0x2A1";
    public static final String ID_NFC_READ_CARD_COMPLETE = "0x2A2";
    public static final String ID_NOCARD_SHOW = "0x2A3";

    /**
     *  交易过程状态回调
     */
    public void onStateCall(String stateCode, String stateMessage) {
    }

    /**
     *  异常状态回调
     */
    public void onErrorStateCall(ResultCodes builder) {

    }

    /**
     *  正常数据回调
     */
    public final void workCall(ResponseBuilder builder, Object... args) {
        // 正常数据处理
        JSONObject jsonObject = JsonUtil.toJsonObject(builder);
        // When conversion yields null, onSuccessCall receives null and the varargs are not
        // forwarded, so the subclass sees an empty args array.
        if (jsonObject != null) {
            // Subclasses receive the serialized JSON text rather than the builder, together with
            // the caller's extra arguments unchanged.
            onSuccessCall(jsonObject.toString(), args);
        } else {
            onSuccessCall(null);
        }
    }

    /**
     *  正常数据处理
     */
    public abstract void onSuccessCall(String retValue, Object... args);
}
