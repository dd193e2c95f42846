/*
 * Maps any Throwable raised by a request to one ResponseThrowable holding a string code and a
 * message for the user. The original failure stays attached as its cause.
 */
package com.yf.module_basetool.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a code and a message to show: the server's own code for an
 * ApiException, else 1000 unknown, 1001 parse, 1002 network, 1003 HTTP, 1004 timeout, 1005 SSL.
 */
public class RetrofitException {

    /**
     * A checked wrapper. Its code and message are the fields to show, and getCause returns the
     * failure it came from.
     */
    public static class ResponseThrowable extends Exception {
        public final String code;
        public final String message;

        public ResponseThrowable(Throwable cause, String code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * The first test that matches wins. SocketTimeoutException and SSLException both extend
     * IOException, so they must be checked before the IOException branch or they would be reported
     * as 1002.
     */
    public static ResponseThrowable retrofitException(Throwable e) {
        if (e instanceof ApiException) {
            ApiException api = (ApiException) e;
            // An ApiException built without a code falls back to "1000", while its own message is
            // still kept.
            return new ResponseThrowable(e, api.code == null ? "1000" : api.code, api.msg);
        } else if (e instanceof HttpException) {
            // The HTTP status goes into the text, so a 404 reads "网络错误(404)".
            return new ResponseThrowable(e, "1003", "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, "1001", "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, "1004", "连接超时");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, "1005", "证书验证失败");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ResponseThrowable(e, "1002", "网络连接失败，请检查网络");
        }
        // A null argument matches no instanceof test and also ends here, with a null cause.
        return new ResponseThrowable(e, "1000", "未知错误");
    }
}
