/*
 * Runs the no-card payment states on the handler's looper. Each message carries a String array of
 * state ID and detail, posted by NoCardPayStateListener.onStateCall and
 * NoCardRequestCallback.onError. Order auth shows loading. Auth success hides loading, spins the
 * scan image for 4 seconds and starts the device scan. The no-card pay state stores the SN code,
 * then either places the no-card payment or shows the QR code. The show state starts one delayed
 * query on a new thread, and swipe-complete stops the frame animation.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeAnimator;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

/**
 * 免刷卡收款中Handler
 */
public class NoCardMessageHandler extends Handler {

    public final NoCardSwiperActivity activity;

    public NoCardMessageHandler(NoCardSwiperActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    /**
     *  消息处理
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The cast is unchecked, so every sender must put a String array with at least one element
        // in obj; the no-card pay branch also reads a second one.
        String[] messageInfo = (String[]) msg.obj;
        String state = messageInfo[0];
        if (PayCallStateListener.ID_ORDER_AUTH.equals(state)) {
            NoCardSwiperActivity.showLoadingFor(activity);
        } else if (PayCallStateListener.ID_ORDER_AUTH_SUCCESS.equals(state)) {
            NoCardSwiperActivity.hideLoadingFor(activity);
            NoCardSwiperActivity.stopLoadingFor(activity);
            SwipeAnimator.getInstance().startRotation(NoCardSwiperActivity.getScanImage(activity), 4000L, false);
            NoCardSwiperActivity.getScanController(activity).startScanDevice();//开始扫描
        } else if (PayCallStateListener.ID_NOCARD_PAY.equals(state)) {
            try {
                String snCodeInfo = messageInfo[1];
                // Drops the first four characters of the detail, e.g. "ABCD12345" becomes "12345".
                // A shorter string, or any other exception in this branch, falls into the empty
                // catch and the state has no effect.
                String sncode = snCodeInfo.substring(4, snCodeInfo.length());
                NoCardSwiperActivity.getPayInfo(activity).setSnCode(sncode);
                // Only the KDB_SDK app type places a payment here. Other types show the QR code
                // from the stored NoCardInfo, so onSuccessCall must already have set it.
                if (NoCardSwiperActivity.getPayInfo(activity).getAppType().equals(RenneMexPay.KDB_SDK)) {
                    RenneMexPay.getInstance().noCardPay(activity, NoCardSwiperActivity.getPayInfo(activity), activity.payStateListener);
                }else {
                    RenneMexPay.getInstance().showQRcode(NoCardSwiperActivity.getNoCardInfo(activity).getBizCode(),NoCardSwiperActivity.getNoCardInfo(activity).getCodeUrl(),activity.payStateListener);
                }
            } catch (Exception e) {
            }
        } else if (PayCallStateListener.ID_NOCARD_SHOW.equals(state)) {//查询状态 继续轮训
            // No query is started once the activity is finished, which ends the polling chain.
            if (!NoCardSwiperActivity.isFinished(activity)) {
                new Thread(new DelayedQrResultTask(this)).start();//开启延迟任务
            }
        } else if (PayCallStateListener.ID_SWIPE_CARD_COMPLETE.equals(state)) {
            NoCardSwiperActivity.getAnimViewHelper(activity).stop();
        }
    }
}
