package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.text.Html;

import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeAnimator;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

/**
 * 付款界面动效
 */
public class NoCardAnimationListener implements SwipeAnimator.AnimCallback {

    public final NoCardSwiperActivity activity;

    public NoCardAnimationListener(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    //刷卡动效进度
    @Override
    public void onProgress(float progress) {
        // progress 0 leaves the container unscaled and in place. 0.5 scales it to 1.5 and moves
        // it down half of the start offset.
        NoCardSwiperActivity.getSwipeContainer(activity).setScaleX(progress * 1.0f + 1.0f);
        NoCardSwiperActivity.getSwipeContainer(activity).setScaleY(progress * 1.0f + 1.0f);
        NoCardSwiperActivity.getSwipeContainer(activity).setTranslationY(NoCardSwiperActivity.getSwipeOffsetStart(activity) * progress);//渐渐向下移动
        NoCardSwiperActivity.getSwiperShowContainer(activity).setTranslationY(NoCardSwiperActivity.getSwipeOffsetEnd(activity) * progress);
    }

    // 动效结束
    @Override
    public void onEnd(boolean completed) {
        // When the animation ends, the tip becomes a pairing link. The selected device is stored
        // on payInfo before connect reads it.
        NoCardSwiperActivity.getTipText(activity).setAlpha(1.0f);//设置文字状态为可见
        NoCardSwiperActivity.getTipText(activity).setText(Html.fromHtml("</font>首次连接请<<font color=\"red\"><u>下拉通知栏或点击此处</u></font>进行蓝牙配对"));
        NoCardSwiperActivity.getTipText(activity).setOnClickListener(new PairingClickListener(this));
        NoCardSwiperActivity.getTipText(activity).setClickable(true);
        //连接刷卡器
        NoCardSwiperActivity.getPayInfo(activity).setBlInfo(NoCardSwiperActivity.getSelectedDevice(activity));
        RenneMexPay.getInstance().connect(activity, NoCardSwiperActivity.getPayInfo(activity), activity.payStateListener);
    }

    @Override
    public boolean isInterrupt() {
        // Never interrupted: SwipeAnimator calls onEnd when the run is over, which connects.
        return false;
    }
}
