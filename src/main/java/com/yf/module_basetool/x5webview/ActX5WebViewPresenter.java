/*
 * Sends one reading-time record to the server for a web page. The activity attaches itself with
 * takeView. When the activity stops, it passes a third-party id plus start and close timestamps to
 * uploadStatisticsTime. That method reads the login type, customer id and mobile from stored
 * preferences and packs them with the three arguments into a single request message. The message
 * is posted on an IO scheduler, and the response is ignored.
 */
package com.yf.module_basetool.x5webview;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;

import util.log.WebLogger;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Description 统计运营时间，阅读时间上传数据接口
 */
public class ActX5WebViewPresenter implements ActX5WebViewContract.Action {
    @Inject public HttpApi mApi;
    @Inject public Context context; //上下文
    /**
     * takeView sets this and dropView clears it. uploadStatisticsTime never reads it, so an upload
     * still goes out after the view has been dropped.
     */
    public ActX5WebViewContract.View mView;
    @Inject
    public ActX5WebViewPresenter() {
    }

    @Override
    public void dropView() {
        mView = null; //释放
    }

    @Override
    public void takeView(ActX5WebViewContract.View view) {
        mView = view;; //关联
    }

    /**
     * 上传统计数据
     * */
    @Override
    public void uploadStatisticsTime(String mId, String mBrowseTime, String mOutTime) {
        // Any exception while building or sending the request is only printed, so a failed upload
        // never reaches the caller.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType",SPTool.getInt(AppUtil.getContext(),"LOGON_TYPE"));
            map.put("id",SPTool.getInt(context,"SP_CustomerId"));
            map.put("mobile",SPTool.getString(context,"SP_LogonMobile"));
            map.put("thirdPartyId",mId);//    第三方平台客户id
            map.put("browseTime",mBrowseTime);//    阅读开始的时间
            map.put("outTime",mOutTime);//    页面关闭的时间
            String message = ReqMessage.getInstance().message(map, context);
            WebLogger.log("message = " + message);
            mApi.api_099(message).compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(result -> { }, throwable -> ((Throwable) throwable).printStackTrace());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
