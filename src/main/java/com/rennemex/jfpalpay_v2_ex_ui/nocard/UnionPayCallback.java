/*
 * Handles the reply to NoCardActivity's UnionPay scanned payment: parses it into NoCardInfo
 * stamped with the request's biz code; on success sends message 2 while loading stays up, and on
 * failure dismisses loading and finishes with the raw reply.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;

public class UnionPayCallback extends PayCallStateListener {
    public final NoCardActivity activity;

    public UnionPayCallback(NoCardActivity noCardActivity) {
        this.activity = noCardActivity;
    }

    @Override
    public void onSuccessCall(String result, Object... objects) {
        NoCardActivity.setNoCardInfo(activity,new NoCardInfo(result));
        NoCardActivity.getNoCardInfo(activity).setBizCode(NoCardActivity.getPayInfo(activity).getBizCode());
        if (NoCardActivity.getNoCardInfo(this.activity).isSuccess()) {
            activity.handler.sendEmptyMessage(2);
        } else {
            //失败把错误信息提示给用户
            NoCardActivity.dismissLoadingFor(activity);
            activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY, result);
        }
    }
}
