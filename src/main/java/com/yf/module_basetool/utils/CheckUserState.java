/*
 * Each check reads one int from SPTool and compares it with the value that means the step is done,
 * and passing returns true with no UI. On failure it returns false at once. Any dialog it shows
 * reports the user's choice later through the listener, so the return value never reflects that
 * choice. The one-argument forms show the dialog with no listener. check adds a button that routes
 * to the fixing screen, while confirm only asks and leaves the action to the listener.
 */
package com.yf.module_basetool.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Answers from the logged-on user's stored state whether a job may go on: real-name auth (auth
 * state 3), settlement card bound (bank state 10), terminal bound (1), deposit review passed (2),
 * terminal activated (1). With its dialog flag it tells the user what is missing and offers the
 * screen that fixes it; the listener hears the user's answer.
 */
public class CheckUserState {

    /**
     * Button callbacks: onSuccess after the positive button, onCancel after 取消. Leaving the dialog
     * by back or by an outside touch calls neither.
     */
    public interface onCheckUserStateListener {
        void onSuccess();

        void onCancel();
    }

    public final Context mContext;

    public CheckUserState(Context context) {
        mContext = context;
    }

    /**
     * Builds a new instance every time. The context must be able to host an AlertDialog, such as
     * the current Activity.
     */
    public static CheckUserState getInstance(Context context) {
        return new CheckUserState(context);
    }

    /**
     * Reads with getInt, so these keys must be stored as Integer. An unset key gives 0, which
     * matches none of the done values checked below.
     */
    public int state(String key) {
        return SPTool.getInt(mContext, key);
    }

    public boolean IsCashName() {
        return IsCashName(null, true);
    }

    public boolean IsCashName(onCheckUserStateListener listener, boolean showDialog) {
        return check(state("SP_authState") == 3, "您还未完成实名认证，请先实名认证", "/common/ActCommonAuth", listener, showDialog);
    }

    public boolean isBindBankCard() {
        return isBindBankCard(null, true);
    }

    public boolean isBindBankCard(onCheckUserStateListener listener, boolean showDialog) {
        return check(state("SP_BANK_STATE") == 10, "您还未绑定结算银行卡，请先绑定", "/common/ActCommonBankCardAdd", listener, showDialog);
    }

    public boolean IsBindDevice() {
        return IsBindDevice(null, true);
    }

    public boolean IsBindDevice(onCheckUserStateListener listener, boolean showDialog) {
        return check(state("SP_BIND_DEVICE_STATUS") == 1, "您还未绑定终端，请先绑定终端", "/user/ActUserBindingDevice", listener, showDialog);
    }

    /**
     * True once the deposit review passed (state 2); otherwise says why not: under review (0) or
     * refused (1). The type is the caller's: 0 opening a screen, 1 collecting money.
     */
    public boolean checkUserExamineState(int type) {
        // An unset key reads 0, so it and any value other than 1 or 2 show the under-review text.
        // With examine 1 and type 1 the toast is 押金审核未通过，暂不能收款.
        int examine = state("SP_EXAMINE_STATE");
        if (examine == 2) return true;
        ToastTool.showToastShort((examine == 1 ? "押金审核未通过" : "押金审核中") + (type == 1 ? "，暂不能收款" : "，请稍后再试"));
        return false;
    }

    /**
     * True when the terminal is activated; otherwise, with the dialog flag, offers to collect the
     * activation deposit: its OK calls onSuccess.
     */
    public boolean isActDevice(onCheckUserStateListener listener, boolean showDialog) {
        if (state("SP_DEVICE_IS_ACT") == 1) return true;
        if (showDialog) {
            // The stored amount is in fen, so 9900 shows as 99.00元. OK does nothing but call
            // onSuccess, so collecting the deposit is the listener's job.
            confirm("终端未激活，需先收取" + DataTool.currencyFormat("" + state("SP_DEVICE_ACT_AMOUNT")) + "元激活终端", listener);
        }
        return false;
    }

    /**
     * Asks whether to claim back the insurance fee; OK calls onSuccess.
     */
    public void bindReturnFeeDialog(onCheckUserStateListener listener) {
        confirm("确定申请退还该笔交易的保险费用吗？", listener);
    }

    public boolean check(boolean passed, String message, String fixRoute, onCheckUserStateListener listener, boolean showDialog) {
        if (passed) return true;
        if (showDialog) {
            new AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setNegativeButton("取消", (dialog, which) -> {
                        if (listener != null) listener.onCancel();
                    })
                    .setPositiveButton("去完成", (dialog, which) -> {
                        // onSuccess runs only after navigation to the fixing screen has been
                        // requested.
                        ARouter.getInstance().build(fixRoute).withInt("LOGON_TYPE", 1).navigation(mContext);
                        if (listener != null) listener.onSuccess();
                    })
                    .show();
        }
        return false;
    }

    public void confirm(String message, onCheckUserStateListener listener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) listener.onSuccess();
                })
                .show();
    }
}
