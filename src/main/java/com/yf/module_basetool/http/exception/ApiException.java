/*
 * Carries a failed server answer through an Rx stream as an unchecked exception, for
 * RetrofitException to turn into a code and a message.
 */
package com.yf.module_basetool.http.exception;

/**
 * A server answer whose HEAD.CODE is not "000": the code (when known) and the server's message.
 */
public class ApiException extends RuntimeException {

    public final String code;
    public final String msg;

    /**
     * Leaves code null. RetrofitException reports a null code as "1000".
     */
    public ApiException(String msg) {
        this(null, msg);
    }

    public ApiException(String code, String msg) {
        // The message also goes to the superclass, so getMessage returns the same text as msg.
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
