/*
 * Base RxJava observer that maps a request's outcome onto a BaseViewRefactor view. Completion
 * restores the normal view, and an error is shown as an error page, as a fixed message, or by its
 * code. Errors go through RetrofitException to get a code and message, and a not-logged-in code
 * also opens the login screen through ARouter. A null view turns both callbacks into no-ops apart
 * from logging.
 */
package com.yf.module_basetool.http.request;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yf.module_basetool.base.BaseViewRefactor;
import com.yf.module_basetool.http.exception.HttpStatusCode;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

public abstract class BaseObserverRefactor<T, P extends BaseViewRefactor> extends DisposableObserver<T> {
    public P mView;

    public String mErrorMsg;
    public boolean mIsShowErrorPage = false;

    public BaseObserverRefactor(P view) {
        this.mView = view;
    }

    public BaseObserverRefactor(P view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    public BaseObserverRefactor(P view, boolean isShowErrorPage) {
        this.mView = view;
        this.mIsShowErrorPage = isShowErrorPage;
    }



    @Override
    public void onComplete() {
        if (mView == null) return;
        mView.showNormal();
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        if (mView == null) return;
        // The error page takes priority over mErrorMsg, and a non-empty mErrorMsg replaces the
        // converted message; only when neither applies does error() choose by code.
        if (mIsShowErrorPage) {
            String message = RetrofitException.retrofitException(e).message;
            mView.showErrorPage(message);
        } else {
            if (!(mErrorMsg == null || TextUtils.isEmpty(mErrorMsg))) {
                mView.showError(mErrorMsg);
            } else {
                error(mView, e);
            }
        }
    }

    /**
     * 错误处理
     */
    public void error(P mView, Throwable throwable) {
        RetrofitException.ResponseThrowable errorInfo = RetrofitException.retrofitException(throwable);
        switch (errorInfo.code) {
            case "1000":
            case "1001":
            case "1002":
            case "1003":
            case "1005":
                mView.showError(errorInfo.message);
                break;
            // This case label requires CODE_NOT_LOGON to be a compile-time String constant.
            case HttpStatusCode.CODE_NOT_LOGON:

                Toast.makeText(AppUtil.getContext(),errorInfo.message,Toast.LENGTH_SHORT).show();
                // LOGON_TYPE from preferences, which defaults to 1 when unset, is forwarded to the
                // login route as 1 or 3; any other stored value, such as 2 or 4, is sent as 2.
                if (SPTool.getInt(AppUtil.getContext(),"LOGON_TYPE",1) == 1){
                    ARouter.getInstance().build("/common/ActCommonLogon").withTransition(android.R.anim.slide_out_right,android.R.anim.slide_in_left).withInt("LOGON_TYPE",1).navigation();
                }else if (SPTool.getInt(AppUtil.getContext(),"LOGON_TYPE",1) == 3){
                    ARouter.getInstance().build("/common/ActCommonLogon").withTransition(android.R.anim.slide_out_right,android.R.anim.slide_in_left).withInt("LOGON_TYPE",3).navigation();
                }else {
                    ARouter.getInstance().build("/common/ActCommonLogon").withTransition(android.R.anim.slide_out_right,android.R.anim.slide_in_left).withInt("LOGON_TYPE",2).navigation();
                }
                break;
            // Codes outside the listed ones, including "1004", end up here and show the message
            // just as the listed codes do.
            default:
                mView.showError(errorInfo.message);
                break;
        }
    }
}
