/*
 * Builds the caller-facing JSON from a ResponseBuilder and uses the parsed server JSON when there
 * is one; otherwise ResultMessages.result builds the result part.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON a PayCallStateListener hands to the caller: {code, payType, type:"json", result}.
 * result is the server's response ({mate:{code,msg}, result...}) or, when the builder holds a
 * plain message, a mate made of the builder's code and that message.
 */
public final class JsonUtil {

    public static JSONObject toJsonObject(ResponseBuilder builder) {
        try {
            JSONObject json = new JSONObject();
            String code = builder.getCode();
            json.put("code", code);
            json.put("payType", builder.getPayType());
            json.put("type", "json");
            JSONObject response = builder.getResponseJson();
            // Without response JSON, the builder's plain response text becomes mate.msg, and
            // success is true only when the code equals SDK00's code.
            json.put("result", response != null ? response : ResultMessages.result(code, builder.getResponse()));
            return json;
        } catch (JSONException e) {
            // A failure on any put makes the whole answer null, never a partly filled object.
            return null;
        }
    }
}
