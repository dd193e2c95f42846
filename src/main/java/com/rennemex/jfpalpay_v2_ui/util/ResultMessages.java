/*
 * Builds the result JSON the SDK screens hand back, either from a ResultCodes constant or from a
 * server response; both routes share result() for the mate/success part.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result messages that the SDK screens hand back to the app (extra com.rennemex.jfpalpay.msg):
 * {code, payType, type:"json", result:{mate:{code,msg}, success}}.
 */
public class ResultMessages {

    /** The message for a result code of a payment of the given pay type; msg is the code's text. */
    public static JSONObject build(ResultCodes code, String payType) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code.getCode());
            json.put("payType", payType);
            json.put("type", "json");
            json.put("result", result(code.getCode(), code.getValue()));
        } catch (JSONException e) {
            // A put failure is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /** The message for a server response. */
    public static JSONObject of(ResponseBuilder response) {
        // Returns null when JsonUtil hits a JSON failure.
        return JsonUtil.toJsonObject(response);
    }

    /**
     * Package-private so JsonUtil builds the same shape. Example: result of SDK00's code with "ok"
     * gives {mate:{code,msg:"ok"}, success:true}; any other code gives success:false.
     */
    static JSONObject result(String code, String msg) throws JSONException {
        JSONObject mate = new JSONObject();
        mate.put("code", code);
        mate.put("msg", msg);
        JSONObject result = new JSONObject();
        result.put("mate", mate);
        // Calling equals on the constant's code means a null code gives false instead of throwing.
        result.put("success", ResultCodes.SDK00.getCode().equals(code));
        return result;
    }
}
