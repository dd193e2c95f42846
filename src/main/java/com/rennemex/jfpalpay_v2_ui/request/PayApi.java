/*
 * Turns payment and query operations into requests for one server, held as a lazily created
 * singleton. Most methods fill a JSONObject from the SDKPayModel, pass its text to
 * buildPayInfoBody with a fixed or caller-given business code, and post it to transUrl or
 * queryUrl. postPublicTask and postPublicTaskWithParams use buildEncryptedBody instead and post to
 * a path under ServerUrls.baseUrl. The transaction-flow methods sign and encrypt with CipherUtil
 * rather than the native support and URL-encode the whole body. Each request names the ResultCodes
 * value the listener receives on failure, and the pay type from PayInfo is passed along so that
 * responses carry it. A field whose getter returns null is left out, since org.json removes a key
 * that is put with null.
 */
package com.rennemex.jfpalpay_v2_ui.request;

import android.text.TextUtils;

import com.syravex.paysdk.jni.DSSDKNativeSupport;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.utils.CipherUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method builds a JSON payload and posts it. If building throws, nothing is sent and
 * the listener gets the request's own result code as an error.
 */
public final class PayApi extends HttpRequester {
    /**
     * Created only inside getInstance, so it stays null until the first getInstance call;
     * getTransDetail and queryTransFlowList depend on it.
     */
    public static CipherUtil cipher;
    /**
     * These URLs are concatenated once, when PayApi is first loaded, so ServerUrls must be set
     * before then. Later changes to ServerUrls reach postPublicTask, which reads baseUrl on every
     * call, but they do not reach these fields.
     */
    public static String queryUrl = ServerUrls.baseUrl + "rc-server/openpay/query";
    public static String transUrl = ServerUrls.baseUrl + "rc-server/openpay/trans";
    public static String uploadUrl = ServerUrls.uploadBaseUrl + "v2/upload";
    public static String transFlowListUrl = ServerUrls.baseUrl + "rc-server/ds/dsTransFlow/V1/list";
    public static String transFlowDetailUrl = ServerUrls.baseUrl + "rc-server/ds/dsTransFlow/V1/detail";
    public static String orderAuthUrl = ServerUrls.baseUrl + "rc-server/openpay/orderAuth";
    public static PayApi instance;

    /**
     * Creates cipher and the single instance on the first call and returns that same instance
     * afterwards.
     */
    public static PayApi getInstance() {
        if (instance == null) {
            cipher = new CipherUtil();
            instance = new PayApi();
        }
        return instance;
    }

    /**
     * The path goes in as the first argument, which postPublicTask appends to ServerUrls.baseUrl;
     * WKQ_001 travels in values and becomes the bizCode of the common params.
     */
    public void queryOrder(PayInfo payInfo, ResponseListener listener) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("sysOrderId", payInfo.getSysOrderId());
        values.put("orgCode", payInfo.getOrgCode());
        values.put("merchantCode", payInfo.getMerchantCode());
        values.put("mobileNo", payInfo.getMobileNo());
        values.put("bizCode", "WKQ_001");
        postPublicTask("rc-server/openpay/query", values, listener);
    }

    /**
     * This is the only request here sent with the pay_00 tag. That tag switches the client to the
     * debug timeouts and lets RequestCallback resend the request after a socket timeout while
     * retryCount allows. Failures report SDK04.
     */
    public void payByCardInfo(SDKPayModel payModel, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("fromMobileNo", payModel.getPayInfo().getFromMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("fromMerchantCode", payModel.getPayInfo().getFromMerchantCode());
            cardObject.put("payMethod", payModel.getPayMethod());
            cardObject.put("amount", payModel.getAmount());
            cardObject.put("sysTerminalCode", payModel.getPayInfo().getSysTerminalCode());
            cardObject.put("cardInfo", payModel.getCardInfo());
            cardObject.put("cardPassword", payModel.getCardPassword());
            cardObject.put("sysOrderId", payModel.getSysOrderId());
            cardObject.put("transNo", payModel.getTransNo());
            cardObject.put("path", payModel.getPath());
            cardObject.put("userBankList", payModel.getPayInfo().getUserBankList());
            cardObject.put("longitude", payModel.getPayInfo().getLongitude());
            cardObject.put("latitude", payModel.getPayInfo().getLatitude());
            cardObject.put("activityId", payModel.getPayInfo().getActivityId());
            cardObject.put("city", payModel.getPayInfo().getCity());
            cardObject.put("passwordType", payModel.getPasswordType());
            cardObject.put("needRndArray", "1");
            // YK_002 is the business code inside the body; getPayType goes to postRequest only as
            // the pay type copied onto the response.
            postRequest(transUrl, payModel.getPayInfo().getPayType(), "pay_00", buildPayInfoBody(payModel, cardObject.toString(), "YK_002"), ResultCodes.SDK04, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK04));
        }
    }

    /**
     * Sends only the order id, merchant, transNo and two flags, under CPK_001. The caller's tag
     * decides whether timeout retries apply, and only "pay_00" gets them.
     */
    public void payWithCpk(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("sysOrderId", payModel.getPayInfo().getSysOrderId());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("transNo", payModel.getTransNo());
            cardObject.put("needRndArray", "1");
            cardObject.put("isNfc", "0");
            postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "CPK_001"), ResultCodes.SDK02, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK02));
        }
    }

    /**
     * The business code comes from the caller, so one payload serves several payment types;
     * failures report SDK05.
     */
    public void payWithBizCode(SDKPayModel payModel, Object tag, String bizCode, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("merchantMessage", payModel.getPayInfo().getMerchantMessage());
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("fromMobileNo", payModel.getPayInfo().getFromMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("fromMerchantCode", payModel.getPayInfo().getFromMerchantCode());
            cardObject.put("merchantName", payModel.getPayInfo().getMerchantName());
            cardObject.put("goodsDesc", payModel.getPayInfo().getGoodsDesc());
            cardObject.put("sysOrderId", payModel.getPayInfo().getSysOrderId());
            cardObject.put("snCode", payModel.getPayInfo().getSnCode());
            cardObject.put("city", payModel.getPayInfo().getCity());
            cardObject.put("activityId", payModel.getPayInfo().getActivityId());
            cardObject.put("longitude", payModel.getPayInfo().getLongitude());
            cardObject.put("latitude", payModel.getPayInfo().getLatitude());
            cardObject.put("sysTerminalCode", payModel.getPayInfo().getSysTerminalCode());
            postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), bizCode), ResultCodes.SDK05, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK05));
        }
    }

    /**
     * Unlike the other requests, the body here is the plain JSON text, not encrypted, and only the
     * signature comes from the native support. It goes to uploadUrl under
     * ServerUrls.uploadBaseUrl. handSign + "" turns a null signature into the text "null".
     */
    public void uploadHandSign(SDKPayModel payModel, String handSign, ResponseListener listener) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject handSignJson = new JSONObject();
            handSignJson.put("merchantId", payModel.getPayInfo().getMerchantCode());
            handSignJson.put("handSign", handSign + "");
            handSignJson.put("orgId", payModel.getPayInfo().getOrgCode());
            String value = handSignJson.toString();
            String sign = DSSDKNativeSupport.getInstance().getSignEncryptContentStr(value);
            obj.put("sign", sign);
            obj.put("body", value);
            postRequestNoTag(uploadUrl, payModel.getPayInfo().getPayType(), obj.toString(), ResultCodes.SDK07, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK07));
            e.printStackTrace();
        }
    }

    /**
     * bizCode is the path appended to ServerUrls.baseUrl, not a business code; the business code
     * is read from bizReqData. The tag publicTask never equals pay_00, so these requests get
     * neither debug timeouts nor retries, and their pay type is empty.
     */
    public void postPublicTask(String bizCode, HashMap<String, Object> bizReqData, ResponseListener listener) {
        try {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, Object> m : bizReqData.entrySet()) {
                obj.put(m.getKey(), m.getValue());
            }
            // bizReqData must hold orgCode and bizCode. getString throws if either is missing, and
            // the listener then gets SDK06.
            String body = buildEncryptedBody(obj, buildCommonParams(obj.getString("orgCode"), obj.getString("bizCode")));
            postRequest(ServerUrls.baseUrl + bizCode, "", "publicTask", body, ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * Works like postPublicTask, but the caller supplies the common params, so bizReqData need not
     * contain orgCode or bizCode. Nested HashMaps in commonParams become JSON objects in
     * buildEncryptedBody.
     */
    public void postPublicTaskWithParams(String bizCode, HashMap<String, Object> bizReqData, HashMap<String, Object> commonParams, ResponseListener listener) {
        try {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, Object> m : bizReqData.entrySet()) {
                obj.put(m.getKey(), m.getValue());
            }
            String body = buildEncryptedBody(obj, commonParams);
            postRequest(ServerUrls.baseUrl + bizCode, "", "publicTask", body, ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * Reads id and mobileNo from params, and a missing key yields null, which leaves that field
     * out. The sign and the encrypted body come from CipherUtil and are each turned into a String
     * with the default charset. The whole JSON text is then URL-encoded before it is posted.
     */
    public void getTransDetail(HashMap<String, Object> params, Object tag, ResponseListener listener) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject flowObj = new JSONObject();
            flowObj.put("id", params.get("id"));
            flowObj.put("mobileNo", params.get("mobileNo"));
            String flowStr = flowObj.toString();
            obj.put("sign", new String(cipher.sign(flowStr.getBytes(), true, "UTF-8")));
            obj.put("body", new String(cipher.encrypt(flowStr.getBytes(), true, "UTF-8")));
            postRequestNoTag(transFlowDetailUrl, "", URLEncoder.encode(obj.toString(), "UTF-8"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * With a sysOrderId, this call is exactly payWithCpk with the same tag and listener.
     */
    public void payOrRetry(SDKPayModel payModel, Object tag, ResponseListener listener) {
        // sysOrderId 不为空时走支付授权接口，否则返回错误
        if (!TextUtils.isEmpty(payModel.getPayInfo().getSysOrderId())) {
            payWithCpk(payModel, tag, listener);
        } else {
            if (TextUtils.isEmpty(payModel.getPayInfo().getSysOrderId())) {
                // When sysOrderId is null or empty, the listener gets SDK06's code with the
                // message "sysOrderId is empty" and nothing is sent.
                listener.onError(new ResponseBuilder(ResultCodes.SDK06.getCode(), "sysOrderId is empty"));
                return;
            }

            try {
                JSONObject cardObject = new JSONObject();
                cardObject.put("merchantMessage", payModel.getPayInfo().getMerchantMessage());
                cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
                cardObject.put("fromMobileNo", payModel.getPayInfo().getFromMobileNo());
                cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
                cardObject.put("fromMerchantCode", payModel.getPayInfo().getFromMerchantCode());
                cardObject.put("reOrPayFlag", payModel.getPayInfo().getReOrPayFlag());
                cardObject.put("longitude", payModel.getPayInfo().getLongitude());
                cardObject.put("latitude", payModel.getPayInfo().getLatitude());
                cardObject.put("transNo", payModel.getTransNo());
                cardObject.put("needRndArray", "1");
                cardObject.put("isNfc", "0");
                postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "YK_001"), ResultCodes.SDK02, listener);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Uses the same CipherUtil signing and URL-encoding path as getTransDetail. pageSize and
     * pageIndex are copied from params unchanged, with no defaults, so a missing key leaves that
     * field out. On failure the stack trace is also printed.
     */
    public void queryTransFlowList(HashMap<String, Object> params, Object tag, ResponseListener listener) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject flowObj = new JSONObject();
            flowObj.put("mobileNo", params.get("mobileNo"));
            flowObj.put("fromMobileNo", params.get("fromMobileNo"));
            flowObj.put("pageSize", params.get("pageSize"));
            flowObj.put("pageIndex", params.get("pageIndex"));
            String flowStr = flowObj.toString();
            obj.put("sign", new String(cipher.sign(flowStr.getBytes(), true, "UTF-8")));
            obj.put("body", new String(cipher.encrypt(flowStr.getBytes(), true, "UTF-8")));
            postRequestNoTag(transFlowListUrl, "", URLEncoder.encode(obj.toString(), "UTF-8"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
            e.printStackTrace();
        }
    }

    /**
     * Posts the same mobileNo and merchantCode payload as queryWalletRecord to queryUrl; only the
     * business code differs, QB_001 here and QB_002 there.
     */
    public void queryBalance(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            postRequest(queryUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "QB_001"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * Sends the wallet record query under QB_002; failures report SDK05's sibling code SDK06.
     */
    public void queryWalletRecord(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            postRequest(queryUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "QB_002"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * The business code is read from PayInfo rather than fixed, and authCode is sent along with
     * the order and merchant fields. Failures report SDK05.
     */
    public void payWithAuthCode(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("merchantMessage", payModel.getPayInfo().getMerchantMessage());
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("fromMobileNo", payModel.getPayInfo().getFromMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("merchantName", payModel.getPayInfo().getMerchantName());
            cardObject.put("goodsDesc", payModel.getPayInfo().getGoodsDesc());
            cardObject.put("sysOrderId", payModel.getPayInfo().getSysOrderId());
            cardObject.put("authCode", payModel.getPayInfo().getAuthCode());
            cardObject.put("activityId", payModel.getPayInfo().getActivityId());
            cardObject.put("city", payModel.getPayInfo().getCity());
            cardObject.put("longitude", payModel.getPayInfo().getLongitude());
            cardObject.put("latitude", payModel.getPayInfo().getLatitude());
            postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), payModel.getPayInfo().getBizCode()), ResultCodes.SDK05, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK05));
        }
    }

    /**
     * sysOrderId here holds a JSON array of order ids built from getSysOrderIds, and the business
     * code is WD_002.
     */
    public void withdrawMulti(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("amount", payModel.getPayInfo().getAmount());
            cardObject.put("sysOrderId", new JSONArray(payModel.getPayInfo().getSysOrderIds()));
            cardObject.put("secondToFlag", payModel.getPayInfo().getSecondToFlag());
            postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "WD_002"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }

    /**
     * Sends a single withdrawal under WD_001, with the same fields as withdrawMulti but without
     * the order id list.
     */
    public void withdraw(SDKPayModel payModel, Object tag, ResponseListener listener) {
        try {
            JSONObject cardObject = new JSONObject();
            cardObject.put("mobileNo", payModel.getPayInfo().getMobileNo());
            cardObject.put("merchantCode", payModel.getPayInfo().getMerchantCode());
            cardObject.put("amount", payModel.getPayInfo().getAmount());
            cardObject.put("secondToFlag", payModel.getPayInfo().getSecondToFlag());
            postRequest(transUrl, payModel.getPayInfo().getPayType(), tag, buildPayInfoBody(payModel, cardObject.toString(), "WD_001"), ResultCodes.SDK06, listener);
        } catch (Exception e) {
            listener.onError(new ResponseBuilder(ResultCodes.SDK06));
        }
    }
}
