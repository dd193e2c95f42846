/*
 * Turns a JSON payment reply into a flat result holder. The String constructor takes the status
 * code from result.mate and the order and code-image fields from result, or from result.result
 * when that exists. The ResponseBuilder constructor reads only a top-level mate.code. isSuccess
 * then compares that code with "0000".
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NoCardInfo implements Serializable {
    /**
     * 编码     0000交易成功
     */
    public String code;
    /**
     * 编码     探测模式编码
     */
    public String bizCode;

    public String merchantCode;
    public String orgCode;

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    /**
     * 交易流水
     */
    public String sysOrderId;

    public String transState;

    public String codeUrl;

    public String codeImgUrl;

    public NoCardInfo(String response) {
        try {
            // getJSONObject throws when "result" or its "mate" is missing, so the catch is reached
            // before any field is set and every field stays null.
            JSONObject jsonObj = new JSONObject(response).getJSONObject("result");
            JSONObject mateObj = jsonObj.getJSONObject("mate");
            // Example: {"result":{"mate":{"code":"0000"},"result":{"codeUrl":"u"}}} yields code
            // "0000", codeUrl "u", and "" for codeImgUrl, sysOrderId and transState.
            if (jsonObj.has("result")) {
                jsonObj = jsonObj.getJSONObject("result");
            }
            setCode(mateObj.has("code") ? mateObj.getString("code") : "");
            setCodeImgUrl(jsonObj.has("codeImgUrl") ? jsonObj.getString("codeImgUrl") : "");
            setCodeUrl(jsonObj.has("codeUrl") ? jsonObj.getString("codeUrl") : "");
            setSysOrderId(jsonObj.has("sysOrderId") ? jsonObj.getString("sysOrderId") : "");
            setTransState(jsonObj.has("transState") ? jsonObj.getString("transState") : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }//NoCardInfo

    public NoCardInfo(ResponseBuilder rb) {
        try {
            JSONObject jsonObj = new JSONObject(rb.getResponse());
            // Here mate is read from the top level of the reply, not from under "result" as in the
            // String constructor.
            jsonObj = jsonObj.getJSONObject("mate");
            setCode(jsonObj.has("code") ? jsonObj.getString("code") : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }//NoCardInfo

    /**
     * @return the bizCode
     */
    public String getBizCode() {
        return bizCode;
    }

    /**
     * @param wkCode the wkCode to set
     */
    public void setBizCode(String wkCode) {
        // wkCode must be non-null because equals is called on it. WK_002 maps to "02", WK_003 to
        // "01" and WK_004 to "03". Anything else, including "", maps to "00".
        this.bizCode = wkCode.equals("WK_002") ? "02" : (wkCode.equals("WK_003") ? "01" : (wkCode.equals("WK_004") ? "03" : "00"));
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the codeUrl
     */
    public String getCodeUrl() {
        return codeUrl;
    }

    /**
     * @param codeImgUrl the codeImgUrl to set
     */
    public void setCodeImgUrl(String codeImgUrl) {
        this.codeImgUrl = codeImgUrl;
    }

    /**
     * @param codeUrl the codeUrl to set
     */
    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public boolean isSuccess() {
        // The literal comes first, so a null code left by a failed parse gives false rather than
        // throwing.
        return "0000".equals(code);
    }

    public void setTransState(String transState) {
        this.transState = transState;
    }
}
