/*
 * RxJava transformers that move work onto the io scheduler and deliver results on the Android main
 * thread, plus one that ties a loading dialog to a request. applyProgress shows the dialog as soon
 * as it is called and dismisses it when the subscription is disposed. After the request ends, it
 * listens on RxBus2 for status 404 events and dismisses the dialog again. The static busListener
 * is shared by every applyProgress chain, so only the request that ended last keeps a listener.
 */
package com.yf.module_basetool.http.request;

import android.app.Activity;

import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.progress.DialogLoading;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class SchedulersCompat {
    /** The 404 listener that the latest progress request subscribed when it ended. */
    public static Disposable busListener;
    /**
     * A raw, shared instance that, besides switching threads, also performs disposal on the io
     * scheduler.
     */
    public static final ObservableTransformer IO_TRANSFORMER = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> ObservableTransformer<T, T> IoToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Unlike IO_TRANSFORMER, disposal here stays on whichever thread disposes.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static final <T> ObservableTransformer<T, T> IoToMainUn() {
        // An unchecked cast of the single raw instance; it works for any type because it only
        // changes threads.
        return (ObservableTransformer<T, T>) IO_TRANSFORMER;
    }

    public static <T> ObservableTransformer<T, T> applyProgress(Activity activity, String des) {
        final WeakReference<Activity> contextWeakReference = new WeakReference<>(activity);
        // The dialog is shown at once, when the transformer is built, not when the chain is
        // subscribed.
        DialogLoading.getInstance(contextWeakReference.get()).show(contextWeakReference.get(), des);
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // This hook and the final doOnSubscribe have empty bodies and change nothing.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).unsubscribeOn(new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        // The worker ignores the delay and runs the dispose action immediately on
                        // the disposing thread, so the dialog closes in the same call that
                        // disposes the request.
                        return new Worker() {
                            @Override
                            public void dispose() {
                            }

                            @Override
                            public boolean isDisposed() {
                                return false;
                            }

                            // dismisses the loading dialog when the subscription is disposed, then
                            // disposes upstream
                            @Override
                            public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                                // The isShowing check keeps a dialog that was already closed
                                // elsewhere from being dismissed a second time.
                                final Activity activity = contextWeakReference.get();
                                if (activity != null) {
                                    if (DialogLoading.getInstance(activity).mDialog != null && DialogLoading.getInstance(activity).mDialog.isShowing()) {
                                        DialogLoading.getInstance(activity).dismiss(activity);
                                    }
                                }
                                run.run();
                                return null;
                            }
                        };
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Each termination replaces the previous bus listener with a new one. From
                        // then on, any 404 post dismisses the dialog while the Activity is still
                        // referenced.
                        if (busListener != null) busListener.dispose();
                        // This subscription lasts until the next termination replaces it, and it
                        // holds only a weak reference to this request's Activity.
                        busListener = RxBus2.getDefault().toFlowable(RxResultBean.class).subscribe(new Consumer<RxResultBean>() {
                            @Override
                            public void accept(RxResultBean rxResultBean) throws Exception {
                                // Only status 404 matters; RxResultBean events with any other
                                // status leave the dialog open.
                                if (rxResultBean.status == 404) {
                                    if (contextWeakReference.get() != null) {
                                        DialogLoading.getInstance(contextWeakReference.get()).dismiss(contextWeakReference.get());
                                    }
                                }
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                });
            }

        };
    }

    /**
     * Dismisses the loading dialog outside any chain; a null Activity is ignored.
     */
    public static void closeProgress(Activity activity) {
        if (activity != null) {
            DialogLoading.getInstance(activity).dismiss(activity);
        }

    }

}
