/*
 * Drives one card-reader session through a SwiperSDKTask built from the given DLBean list. start
 * stores the context, pay model and state listener, and records whether a business code was
 * supplied. It then connects the task with the bl info and a SwipeListener bound to this
 * controller. SwipeListener reads this state through the package-private getters. It also uses the
 * busy flag to ignore reader updates once a card has been read or has failed.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.Context;
import android.text.TextUtils;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_dl.swipertask.CSwiperListener;
import com.rennemex.jfpalpay_v2_dl.swipertask.SwiperSDKTask;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;

import java.util.List;

public final class SwipeController {

    public Context context;
    public SwiperSDKTask swiperTask;
    public SDKPayModel payInfo;
    public PayCallStateListener callStateListener = null;
    public boolean hasBizCode = true;
    public boolean busy = false;
    /**
     * Created during field initialization, so the listener holds this controller from construction
     * on.
     */
    public CSwiperListener swiperListener = new SwipeListener(this);

    public SwipeController(Context ctx, List<DLBean> models) {
        // The task and the ctx passed to it are set here; start later uses its own context for
        // connect and activity launches.
        if (swiperTask == null)
            swiperTask = new SwiperSDKTask(ctx, models);
    }

    public void clearTask() {
        if (swiperTask != null)
            swiperTask.clear();
    }

    /**
     * 开始刷卡
     */
    public void start(final Context ctx, final SDKPayModel payInfo, final PayInfo swipeInfo,
                      final PayCallStateListener paySdkListener) {
        this.context = ctx;
        this.callStateListener = paySdkListener;
        this.payInfo = payInfo;
        // TextUtils.isEmpty is true for null or empty text. A model without a business code makes
        // SwipeListener start the swipe itself on action 0x1A6.
        this.hasBizCode = !TextUtils.isEmpty(swipeInfo.getBizCode());
        // Reset on every start so updates from the new session are not ignored.
        this.busy = false;
        // The bl info must have at least four &-separated fields, or indexing [3] throws. A fourth
        // field of 8 or more characters, such as "a&b&c&12345678", becomes the system terminal
        // code; "1234567" does not.
        String[] blStrings = swipeInfo.getBlInfo().split("&");
        if (!TextUtils.isEmpty(blStrings[3]) && blStrings[3].length() > 7)
            swipeInfo.setSysTerminalCode(blStrings[3]);
        if (swiperTask != null)
            swiperTask.connect(ctx, swipeInfo.getBlInfo(), swiperListener);
    }

    public void stopSwipe() {
        if (swiperTask != null) {
            swiperTask.stopSwipe();
        }
    }

    void swipeCard(String amount, String accBalance, byte[] random) {
        if (swiperTask != null) {
            swiperTask.swipeCard(amount, accBalance, random);
        }
    }

    public boolean showQrCode(String totalFee, String qrcodeString, int payType) {
        if (swiperTask != null) {
            return swiperTask.showQRcode(totalFee, qrcodeString, payType);
        }
        return false;
    }

    public boolean hasKeyboard() {
        return swiperTask != null && swiperTask.isHasKeyBoard();
    }

    // Getter & Setter

    Context getContext() {
        return context;
    }

    public SwiperSDKTask getSwiperTask() {
        return swiperTask;
    }

    PayCallStateListener getCallback() {
        return this.callStateListener;
    }

    boolean isBusy() {
        return busy;
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }

    boolean isHasBizCode() {
        return hasBizCode;
    }

    SDKPayModel getPayInfo() {
        return this.payInfo;
    }
}
