/*
 * Holds base addresses that stay empty until assigned; PayApi's URL fields copy them when PayApi
 * loads.
 */
package com.rennemex.jfpalpay_v2_ui.request;

public final class ServerUrls {
    public static String baseUrl = "";
    public static String uploadBaseUrl = "";
}
