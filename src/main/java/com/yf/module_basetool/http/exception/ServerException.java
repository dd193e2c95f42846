/*
 * Unchecked exception that carries a server result code string along with its message.
 */
package com.yf.module_basetool.http.exception;

/**
 * <p>描述：服务器结果返回异常</p>
 */

public class ServerException extends RuntimeException {
    public String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;

    }
}
