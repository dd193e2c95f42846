/*
 * Receives polled QR payment results for NoCardActivity. A pending code OPQ84 re-sends message 2
 * after 4000 ms while the activity lives; any other error reply, and a successful success reply,
 * dismisses loading, parses a slip when the payment completed, and finishes with
 * RESULT_CODE_NO_CARD_PAY.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;

public class NoCardResponseHandler extends ResponseListener {
    public final NoCardActivity activity;

    public NoCardResponseHandler(NoCardActivity nocardActivity) {
        this.activity = nocardActivity;
    }

    @Override
    public void onError(ResponseBuilder response) {
        NoCardInfo noCard = new NoCardInfo(response);
        //OPQ84 等待支付结果,继续上报
        if(noCard.getCode().equals("OPQ84")&&!NoCardActivity.isDestroyed(activity)){
            //4000毫秒以后，再取结果
            activity.handler.sendEmptyMessageDelayed(2,4000);
            // Loading stays visible while waiting; once the activity is destroyed, OPQ84 falls
            // through to the failure branch and finishes.
            return;
        }
        //本次支付已结束
        if(noCard.getCode().equals("0000")){
            NoCardActivity.dismissLoadingFor(activity);
            // An error callback carrying 0000 means the payment completed, so its sales slip is
            // parsed into the model.
            new SDKPayModel().setModel(new ResponseParser().parseSalesSlip(response.getResult()));
        }else {
            //二维码支付失败
            NoCardActivity.dismissLoadingFor(activity);
        }
        activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY,ResultMessages.of(response).toString());
    }

    @Override
    public void onSuccess(ResponseBuilder response) {
        //收款成功
        NoCardActivity.dismissLoadingFor(activity);
        // A success callback whose response is not successful only dismisses loading and leaves
        // the screen open.
        if (response.isSuccess()) {
            new SDKPayModel().setModel(new ResponseParser().parseQuickSlip(response.getResult()));
            activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY,ResultMessages.of(response).toString());
        }
    }
}
