/*
 * Unwraps BaseHttpResultBean responses in an RxJava chain: a success CODE becomes an emitted
 * value, and any other CODE becomes an ApiException error. Both failure paths, and a success
 * callback that throws, post an RxResultBean with status 404 on RxBus2; SchedulersCompat listens
 * for that to dismiss the loading dialog. One handleResult emits only BODY and calls the success
 * callback, while the other emits the whole bean.
 */
package com.yf.module_basetool.http.request;

import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.exception.ApiException;
import com.yf.module_basetool.http.exception.HttpStatusCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxResultHelper {

    //异常转换
    public static <T> ObservableTransformer<BaseHttpResultBean<T>, T> handleResult(InstanceSucces instanceSucces) {   //compose判断结果
        return new ObservableTransformer<BaseHttpResultBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseHttpResultBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseHttpResultBean<T>, ObservableSource<T>>() {
                    @Override
                    public Observable<T> apply(BaseHttpResultBean<T> result) {
                        // If a response has no HEAD, this call throws, and flatMap turns the
                        // exception into an onError.
                        if (HttpStatusCode.CodeSuccess.equals(result.getHEAD().getCODE())) { //请求成功
                            return createData(result.getBODY(), result.getHEAD().getMSG(), instanceSucces);
                        } else {
                            // CODE and MSG are joined by a dash; for example, CODE 1005 and MSG
                            // "busy" give "1005-busy".
                            String errorMsg = result.getHEAD().getCODE() + "-" + result.getHEAD().getMSG();
                            RxBus2.getDefault().post(new RxResultBean(404));
                            return Observable.error(new ApiException(errorMsg));
                        }
                    }
                });
            }
        };
    }

    /**
     * 生成Observable
     */
    public static <T> Observable<T> createData(final T data, final String msg, final InstanceSucces instanceSucces) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // The callback runs on subscription, before the value is sent; if it throws, 404
                // is posted and the stream fails without emitting data.
                try {
                    if (instanceSucces != null){
                        instanceSucces.succes(msg);
                    }
                    // RxJava 2 rejects null items, so a null BODY ends the stream with a
                    // NullPointerException error instead of an item.
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    RxBus2.getDefault().post(new RxResultBean(404));
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * 异常转换
     */


    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseHttpResultBean<T>, T> handleResult() {   //compose判断结果
        return new ObservableTransformer<BaseHttpResultBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseHttpResultBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseHttpResultBean<T>, ObservableSource<T>>() {
                    @Override
                    public Observable<T> apply(BaseHttpResultBean<T> result) {
                        if (HttpStatusCode.CodeSuccess.equals(result.getHEAD().getCODE())) { //请求成功
                            // emits the whole result bean, not only its BODY
                            return createData((T) result, null, null);
                        } else {
                            RxBus2.getDefault().post(new RxResultBean(404));
                            // Unlike the other variant, CODE and MSG are passed to ApiException
                            // separately rather than as one joined string.
                            return Observable.error(new ApiException(result.getHEAD().getCODE(), result.getHEAD().getMSG()));
                        }
                    }
                });
            }
        };
    }
}
