/*
 * Builds web-page URLs by appending fixed paths to the base URL passed in, covering agreements,
 * privacy policies, authorization and download pages. A few of the results carry %s placeholders
 * or end in a query key that the caller must fill in.
 */
package com.yf.module_basetool.http.request;

import okhttp3.HttpUrl;

/**
 * note：Automatically splicing Url
 */
public class HttpApiUrl {

    public final static String BASE_URL="https://api.payments.example/posp-api-web-srv/";
    /**
     * The static image base path is built from BASE_URL, not from an instance's mBaseUrl, unlike
     * getBaseImgUrl.
     */
    public final static String BASE_IMG_HEAD_URL=BASE_URL+"api_078/";

    public String mBaseUrl;
    public HttpApiUrl(HttpUrl baseUrl){
        this.mBaseUrl=baseUrl.toString();
    }

    public String getCashDelayDes(){
        return mBaseUrl+"html/cus_Insurance.html";
    }

    public String getPersonPolicyUrl(int type){
        String url;
        // Type 1 gives the general privacy page; every other value, for example 2, gives the _agt
        // variant.
        switch (type) {
            case 1:
                url = mBaseUrl +"html/privacyPolicy.html";
                break;
            default:
                url = mBaseUrl +"html/privacyPolicy_agt.html";
                break;
        }

        return url;
    }

    public String getPersonAuthUrl(){
        // The two %s placeholders stand for username and then idcard, and they are filled in that
        // order.
        return mBaseUrl+"html/dbqAuth.html?username=%s&idcard=%s";
    }

    public String getPersonAuthUrlViewer(){
        return mBaseUrl+"html/dbqAuth.html?username=%s&idcard=%s&signTime=%s";
    }

    public String getClientDownloadUrl(){
        return mBaseUrl+"html/registered.html?InvitationCode=";
    }

    public String getAgreementProtocol(int type){
        String url;
        // Type 1 and every value other than 2 share agreement.html; only 2 gives the _agt page.
        switch (type) {
            case 1:
                url = mBaseUrl +"html/agreement.html";
                break;

            case 2:
                url = mBaseUrl +"html/agreement_agt.html";
                break;
            default:
                url = mBaseUrl +"html/agreement.html";
                break;
        }
        return url;
    }

    public String getSuperTipProtocol(){
        return mBaseUrl+"html/customer_remind.html";
    }

    /**
     * 代付协议
     */
    public String getPayForProxyProtocolUrl(){
        return mBaseUrl+"html/mpos_agreement.html";
    }

    public String getBaseImgUrl(){
        return mBaseUrl+"api_078/";
    }
}
