/*
 * Result codes held as strings to match codes returned by the server; NetworkError switches on
 * CODE_NOT_LOGON to send the user to the logon page.
 */
package com.yf.module_basetool.http.exception;

public class HttpStatusCode {

    public final static String CodeSuccess = "000";
    public final static String CODE_NOT_LOGON = "001";
    public final static String CODE_PROCESS = "003";
    public final static String CODE_SYSTEM_BUSY = "999";
    public final static String CODE_ERROR = "500";
    public final static String CODE_FALL = "501";
    /**
     * 数据非法
     */
    public final static String CODE_DATE_ILLEGALITY = "502";
    /**
     * 影响行数为0
     */
    public final static String CODE_ROW_INFLUENCE = "503";
}
