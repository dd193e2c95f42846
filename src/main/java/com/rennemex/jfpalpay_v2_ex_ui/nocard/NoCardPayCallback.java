/*
 * Handles the reply to NoCardActivity.startNoCardPay: dismisses loading, parses the reply into a
 * NoCardInfo stamped with the request's biz code, and on success posts the code URL then message
 * 2; otherwise finishes with the raw reply.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;

public class NoCardPayCallback extends PayCallStateListener {
    public final NoCardActivity activity;

    public NoCardPayCallback(NoCardActivity noCardActivity) {
        this.activity =noCardActivity;
    }

    @Override
    public void onSuccessCall(String result, Object... objects) {
        NoCardActivity.dismissLoadingFor(activity);
        NoCardActivity.setNoCardInfo(activity,new NoCardInfo(result));
        NoCardActivity.getNoCardInfo(this.activity).setBizCode(NoCardActivity.getPayInfo(this.activity).getBizCode());
        if (NoCardActivity.getNoCardInfo(this.activity).isSuccess()) {
            //收银台返回二维码成功在这里收到
            activity.handler.obtainMessage(1, NoCardActivity.getNoCardInfo(this.activity).getCodeUrl()).sendToTarget();
            // Sent after message 1 on the same handler, so the URL is handled first.
            activity.handler.sendEmptyMessage(2);
        } else {
            //失败把错误信息提示给用户
            activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY, result);
        }
    }
}
