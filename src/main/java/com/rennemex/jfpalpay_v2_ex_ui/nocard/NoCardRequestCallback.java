/*
 * Handles the responses to a no-card transaction query. A usable response is parsed as a sales
 * slip into an SDKPayModel and handed, with the response, to the success screen. In onError the
 * response code picks one of three outcomes: post the show state so the query runs again, treat
 * the response as a success, or finish the screen with RESULT_CODE_NO_CARD_PAY and a message built
 * from the response.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;

/**
 * 免刷卡回调
 */
public class NoCardRequestCallback extends ResponseListener {
    public final NoCardSwiperActivity activity;

    public NoCardRequestCallback(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(ResponseBuilder response) {
        NoCardInfo noCardInfo = new NoCardInfo(response);
        // Code "OPQ84" posts the "0x2A3" state, which NoCardMessageHandler turns into another
        // delayed query. Code "0000" is parsed like onSuccess. Any other code ends the screen with
        // result code 102 and the response.
        if (noCardInfo.getCode().equals("OPQ84")) {
            // Nothing is posted once the activity is finished. Otherwise each "OPQ84" response
            // leads to one more delayed query, so polling lasts until some other code arrives.
            if (!NoCardSwiperActivity.isFinished(activity))
                activity.handler.obtainMessage(0x00, new String[]{PayCallStateListener.ID_NOCARD_SHOW, ""}).sendToTarget();//轮询请求交易结果--查询状态
        } else if(noCardInfo.getCode().equals("0000")){
            SDKPayModel sdkPayInfo2 = new SDKPayModel();
            sdkPayInfo2.setModel(new ResponseParser().parseSalesSlip(response.getResult()));
            NoCardSwiperActivity.startSuccessActivityFor(activity, sdkPayInfo2, response);
        } else {
            // The result data is the text that ResultMessages builds from the failed response.
            activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY, ResultMessages.of(response).toString());
        }
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(ResponseBuilder response) {
        // If isSuccess is false nothing happens: no success screen, no finish and no further
        // query.
        if (response.isSuccess()) {
            SDKPayModel sdkPayInfo2 = new SDKPayModel();
            sdkPayInfo2.setModel(new ResponseParser().parseSalesSlip(response.getResult()));
            NoCardSwiperActivity.startSuccessActivityFor(activity, sdkPayInfo2, response);
        }
    }
}
