/*
 * Callback that receives the server's success message before RxResultHelper emits the payload.
 */
package com.yf.module_basetool.http.request;

public interface InstanceSucces {
    void succes(String msg);
}
