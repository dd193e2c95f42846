/*
 * handleResult is applied with compose to a request's Observable, so subscribers get the BODY
 * alone and handle any server-side failure in onError.
 */
package com.yf.module_basetool.utils;

import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.exception.ApiException;
import com.yf.module_basetool.http.exception.HttpStatusCode;
import com.yf.module_basetool.http.request.BaseHttpResultBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the server's envelope: CODE "000" gives BODY, any other code an ApiException with the
 * code and message (after the 404 status that closes loading dialogs).
 */
public class RxUtil {

    public static <T> ObservableTransformer<BaseHttpResultBean<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            // The constant is the receiver of equals, so a null CODE counts as a failure instead
            // of throwing.
            if (HttpStatusCode.CodeSuccess.equals(result.getHEAD().getCODE())) {
                return Observable.just(result.getBODY());
            }
            // Posted before the error is returned, so it goes out even when the subscriber has no
            // onError handling.
            RxBus2.getDefault().post(new RxResultBean(404));
            return Observable.error(new ApiException(result.getHEAD().getCODE(), result.getHEAD().getMSG()));
        });
    }
}
