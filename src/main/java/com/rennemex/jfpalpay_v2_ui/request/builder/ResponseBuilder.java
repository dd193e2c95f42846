/*
 * Wraps one payment-service reply as a result code, a response text and the encrypted result with
 * its key. The body constructor parses JSON with the code nested under "mate" and result and
 * aesKey at the top level. The other two constructors set code and text directly, from a pair or
 * from a ResultCodes entry. isSuccess then tests the stored code, and getResponseJson re-parses
 * the stored text.
 */
package com.rennemex.jfpalpay_v2_ui.request.builder;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 型 名: ResponseBuilder
 * 型 述:返回的构建类
 */
public final class ResponseBuilder implements Serializable {

    public String code = "-1";
    public String result = null;
    public String aesKey = null;
    // 支持类型
    public String payType = "";
    public String response = "";

    /**
     * body is the raw response text and is stored as-is first. On null, empty or unparsable input,
     * or a missing "mate" object, code and response become SDK06. Missing result, aesKey or
     * mate.code become "".
     */
    public ResponseBuilder(String body) {
        setResponse(body);
        if (body != null && body.length() > 0) {
            try {
                JSONObject object = new JSONObject(body);
                JSONObject mateObject = object.getJSONObject("mate");

                String result = object.has("result") ? object.getString("result") : "";
                String aesKey = object.has("aesKey") ? object.getString("aesKey") : "";
                String code = mateObject.has("code") ? mateObject.getString("code") : "";
                setResult(result);
                setAesKey(aesKey);
                setCode(code);
            } catch (Exception e) {
                // On failure, result and aesKey keep whatever was set before the throw, and the
                // raw body is replaced by the SDK06 message text.
                setCode(ResultCodes.SDK06.getCode());
                setResponse(ResultCodes.SDK06.getValue());
                return;
            }
        } else {
            setCode(ResultCodes.SDK06.getCode());
            setResponse(ResultCodes.SDK06.getValue());
            return;
        }
    }

    public ResponseBuilder(String code, String value) {
        setCode(code);
        setResponse(value);
    }

    public ResponseBuilder(ResultCodes resultCodes) {
        setCode(resultCodes.getCode());
        setResponse(resultCodes.getValue());
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Only the exact string "0000" counts, so an SDK06 reply or an empty mate.code reads as not
     * successful.
     */
    public boolean isSuccess() {
        return "0000".equals(getCode());
    }

    public String getPayType() {
        return payType;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Code is overwritten with SDK00's code before parsing, so the stored code changes on every
     * call, including calls that return null because response is not valid JSON.
     */
    public JSONObject getResponseJson() {
        try {
            setCode(ResultCodes.SDK00.getCode());
            return new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getResult() {
        return result;
    }

}
