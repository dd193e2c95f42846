/*
 * Handles card-reader callbacks for a SwipeController. When a card is read, it marks the
 * controller busy and reports state 0x1A2 with the KSN. It stores the card data on the pay model
 * and starts either the signature screen or the PIN screen, then clears the reader task and stops
 * swiping. onUpdate maps each raw reader action through the task's update table. Depending on the
 * result, it starts the swipe, clears the task, reports an error or forwards the action to the
 * state listener.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.Intent;
import android.text.TextUtils;

import com.rennemex.jfpalpay_v2_dl.swipertask.CSwiperListener;
import com.rennemex.jfpalpay_v2_dl.swipertask.SwiperResultCodes;
import com.rennemex.jfpalpay_v2_ui.act.HandSignActivity;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;
import com.rennemex.jfpalpay_v2_ui.util.LogUtil;

/**
 * 刷卡监听
 */
public class SwipeListener extends CSwiperListener {

    public final SwipeController controller;

    public SwipeListener(SwipeController controller) {
        this.controller = controller;
    }

    /**
     * 刷卡成功
     */
    @Override
    public void onSwipCardSuccess(String cardInfo, String cardPwd, String ksn) {
        // Marked busy first, so any onUpdate arriving afterwards returns at once.
        controller.setBusy(true);
        controller.getCallback().onStateCall("0x1A2", ksn);
        controller.getPayInfo().setCardInfo(cardInfo);
        // Without a reader keyboard, the stored password is empty. Its length is then 0, which
        // leads to PasswordActivity; a value longer than 8 characters leads to HandSignActivity.
        controller.getPayInfo().setCardPassword(controller.hasKeyboard() ? cardPwd : "");
        Intent intent;
        if (controller.getPayInfo().getCardPassword().length() > 8) {
            intent = new Intent(controller.getContext(), HandSignActivity.class);
        } else {
            intent = new Intent(controller.getContext(), PasswordActivity.class);
        }
        // Required because the controller's context need not be an Activity, and starting an
        // activity from a non-activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.rennemex.jfpalpay.payModel", controller.getPayInfo());
        controller.getContext().startActivity(intent);
        if (controller.getSwiperTask() != null)
            controller.getSwiperTask().clear();
        controller.clearTask();
        controller.stopSwipe();
    }

    @Override
    public void onUpdate(String upDataAction, String data, SwiperResultCodes code) {
        if (controller.isBusy())
            return;
        LogUtil.log("upData Action = %s", upDataAction);
        // Raw actions missing from the update table map to null. The null case is dropped below
        // unless it reaches the 0x1A3 check first.
        String action = controller.getSwiperTask().getUpdateKV().get(upDataAction);
        // 未设置业务代码时直接发起刷卡
        if (!TextUtils.isEmpty(action) && action.equals("0x1A6")) {
            if (!controller.isHasBizCode()) {
                controller.swipeCard(controller.getPayInfo().getAmount(), "",
                        Base64Codec.decode(controller.getPayInfo().getTransNo()));
                return;
            }
        } else {
            if (controller.getSwiperTask() == null)
                return;
            if ("0x1A1".equals(action))
                controller.getSwiperTask().clear();
            // 刷卡失败
            if ("0x1A3".equals(action)) {
                // busy was false here, since the check at the top returned otherwise, so the
                // toggle sets it to true and later updates are ignored. A failure reports only the
                // mapped error type, and only when code is non-null.
                controller.setBusy(!controller.isBusy());
                if (code != null)
                    controller.getCallback().onErrorStateCall(ResultCodes.SDK00.getSDKType(code.getSdkType()));
                return;
            }
            if (action == null)
                return;
        }
        // Reached for every other mapped action, including 0x1A1 after the clear and 0x1A6 when a
        // business code is set.
        controller.getCallback().onStateCall(action, data);
    }

}
