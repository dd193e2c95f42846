/*
 * Receives the payment SDK callbacks for the no-card screen and routes them to the activity.
 * Progress states are forwarded to the activity's handler as messages. The success result becomes
 * a NoCardInfo stored on the activity, which then drives either the QR code display or the end of
 * the screen. Errors open one of two result screens.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

/**
 * 免刷卡收款中支付回调
 */
public class NoCardPayStateListener extends PayCallStateListener {
    public final NoCardSwiperActivity activity;

    public NoCardPayStateListener(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    /**
     *  失败回调
     */
    @Override
    public void onErrorStateCall(ResultCodes code) {
        // Which of the two result screens appears depends on the static prompt flag (on after a
        // cancel, whose prompt has played), not on the code.
        if (!NoCardSwiperActivity.isPromptEnabled()) {
            NoCardSwiperActivity.showResultMessageFor(activity, code, NoCardSwiperActivity.getPayInfo(activity).getPayType());
        } else {
            NoCardSwiperActivity.showBaseResultFor(activity, code, NoCardSwiperActivity.getPayInfo(activity).getPayType());
        }
    }

    /**
     *  过程回调 通过向handle发消息进行处理
     */
    @Override
    public void onStateCall(String stateCode, String stateMessage) {
        // The state code and message are packed at indices 0 and 1, which is the layout
        // NoCardMessageHandler reads. The what value 0x00 is not looked at there.
        activity.handler.obtainMessage(0x00, new String[]{stateCode, stateMessage}).sendToTarget();
    }

    @Override
    public void onSuccessCall(String result, Object... objects) {
        //创建交易返回实体
        NoCardSwiperActivity.setNoCardInfo(activity, new NoCardInfo(result));
        // The biz code is copied from PayInfo because both the QR call below and the handler's
        // later QR path read it from the NoCardInfo.
        NoCardSwiperActivity.getNoCardInfo(activity).setBizCode(NoCardSwiperActivity.getPayInfo(activity).getBizCode());

        // A successful result shows the QR code. Otherwise the screen finishes with
        // RESULT_CODE_NO_CARD_PAY and the raw result string as data.
        if (NoCardSwiperActivity.getNoCardInfo(activity).isSuccess()) {//显示二维码
            RenneMexPay.getInstance().showQRcode(NoCardSwiperActivity.getNoCardInfo(activity).getBizCode(),NoCardSwiperActivity.getNoCardInfo(activity).getCodeUrl(),activity.payStateListener);
        } else {
            activity.finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY, result);
        }
    }
}
