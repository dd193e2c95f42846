/*
 * Parameters come either from Builder, which also sets the tag, or from message, which copies them
 * into a new message carrying this instance's tag. getRequestString reads the token and log-on
 * type from SPTool on every call. A message built before logging on therefore sends the current
 * token, not one taken at build time. LinkedHashMap keeps HEAD before BODY, and keeps the
 * parameters in insertion order, in the JSON.
 */
package com.yf.module_basetool.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The request text every HttpApi call sends as REQ_MESSAGE: a JSON object whose HEAD carries the
 * call's tag, the session token, the log-on type and the app version, and whose BODY carries the
 * call's parameters.
 */
public class ReqMessage {

    /**
     * Has no tag, so requests made through message on it carry a null TXNCODE.
     */
    public static final ReqMessage INSTANCE = new ReqMessage(new LinkedHashMap<>(), null);

    public final Map<String, Object> mParams;
    public final String mLogTag;

    public ReqMessage(Map<String, Object> params, String logTag) {
        mParams = params;
        mLogTag = logTag;
    }

    public static ReqMessage getInstance() {
        return INSTANCE;
    }

    /**
     * The request text for these parameters.
     */
    public String message(Map<String, ?> params, Context context) {
        return new ReqMessage(new LinkedHashMap<>(params), mLogTag).getRequestString(context);
    }

    public String getRequestString(Context context) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("TXNCODE", mLogTag);
        head.put("TOKEN", SPTool.getString(context, "SP_Token", ""));
        // An unset log-on type is sent as 1, and an unset token as an empty text.
        head.put("LOGON_TYPE", SPTool.getInt(context, "LOGON_TYPE", 1));
        head.put("VERSION", AppUtil.getAppVersionCode(context));
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("HEAD", head);
        request.put("BODY", mParams);
        return new Gson().toJson(request);
    }

    public static class Builder {
        /**
         * build hands this same map to the message, so params added to the Builder afterwards also
         * appear in it.
         */
        public final Map<String, Object> params = new LinkedHashMap<>();
        public String logTag;

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addParam(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Builder addParam(String key, List<?> value) {
            params.put(key, value);
            return this;
        }

        public Builder setLogTag(String tag) {
            logTag = tag;
            return this;
        }

        public ReqMessage build() {
            return new ReqMessage(params, logTag);
        }
    }
}
