/*
 * Links the web page screen to its presenter: the View side exposes the hosting Activity and a
 * result hook, and the Action side sends reading-time statistics.
 */
package com.yf.module_basetool.x5webview;

import android.app.Activity;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.base.BaseView;

public class ActX5WebViewContract {
    public interface View<T> extends BaseView<ActX5WebViewPresenter,T> {
        Activity getContext();

        void setRequestReturn(T result);
    }

    public interface Action extends BasePresenter<View> {
        void uploadStatisticsTime(String mId,String mBrowseTime,String mOutTime);
    }
}
