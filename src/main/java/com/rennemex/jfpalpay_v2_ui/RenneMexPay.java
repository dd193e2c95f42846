/*
 * Public entry point of the payment SDK. It is a lazily created singleton, and each overridden
 * operation forwards straight to PayController, so connection, trade, NFC, QR and withdrawal
 * behaviour all live in the superclass. Callers get the object through getInstance and configure
 * it by passing a RennemexEnvironment to init. Flows take a PayInfo and report back through a
 * PayCallStateListener. The class also publishes constant keys, result codes and app-type strings
 * for callers.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.content.Context;
import android.content.Intent;

import com.rennemex.jfpalpay_v2_ui.payflow.PayController;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;

import java.util.HashMap;

public class RenneMexPay extends PayController{
    /**
     * GENERALDUTY_SDK equals the default value of PayInfo.appType; the three app-type strings
     * differ only in their class name and suffix.
     */
    public static final String GENERALDUTY_SDK = "com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardActivity-dst";
    public static final String KDB_SDK = "com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardSwiperActivity-kdb";
    public static final String PAY_CODE = "com.rennemex.jfpalpay.code";
    public static final String PAY_MSG = "com.rennemex.jfpalpay.msg";
    public static final String PAY_PAY_INFO = "com.rennemex.jfpalpay.payInfo";
    public static final int RESULT_CODE_CARD_PAY = 101;
    public static final int RESULT_CODE_NO_CARD_PAY = 102;
    public static final int RESULT_CODE_UNION_PAY = 103;
    public static final String SDK_VERSION = "1.2.6";
    public static final String YMI_SDK = "com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardActivity-ymi";
    public static RenneMexPay _instance;
    /**
     * Handshake flag shared between getInstance and the constructor; it is false except during a
     * construction that getInstance starts.
     */
    public static boolean refDL;

    public RenneMexPay() {
        try {
            // Trace: getInstance flips refDL from false to true, this check passes, and the flip
            // below resets it to false for the next check.
            if (!refDL) {
                // A direct constructor call while refDL is false reaches this throw; the exception
                // is caught just below and only printed, so the object is still built.
                throw new IllegalAccessException("不允许通过反射方式创建.");
            }
            refDL = !refDL;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    };

    /**
     *  获取实例
     */
    public static RenneMexPay getInstance() {
        // The instance is created once and reused; refDL is toggled just before construction so
        // that the constructor accepts this call.
        if (_instance == null) {
            refDL = !refDL;
            _instance = new RenneMexPay();
        }
        return _instance;
    }

    @Override
    public void connect(Context context, PayInfo info, PayCallStateListener listener) {
        // Like every override in this class, this adds no behaviour and forwards the same
        // arguments to PayController.
        super.connect(context, info, listener);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void disableNFC(Context context) {
        super.disableNFC(context);
    }

    @Override
    public void executeTask(Context context, String task, HashMap<String, Object> params, HashMap<String, Object> extras,
            PayCallStateListener listener) {
        super.executeTask(context, task, params, extras, listener);
    }

    @Override
    public void getTransFlowDetailString(Context context, HashMap<String, Object> params, PayCallStateListener listener) {
        super.getTransFlowDetailString(context, params, listener);
    }

    @Override
    public void getTransFlowString(Context context, HashMap<String, Object> params, PayCallStateListener listener) {
        super.getTransFlowString(context, params, listener);
    }

    @Override
    public void init(Context context, RennemexEnvironment environment) {
        super.init(context, environment);
    }

    @Override
    public void noCardPay(Context context, PayInfo info, PayCallStateListener listener) {
        super.noCardPay(context, info, listener);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
    }

    @Override
    public int openNfc(Context context) {
        // Returns the int from PayController.openNfc unchanged.
        return super.openNfc(context);
    }

    @Override
    public void orderAuth(Context context, PayInfo info, PayCallStateListener listener) {
        super.orderAuth(context, info, listener);
    }

    @Override
    public void qrPayResult(PayInfo info, ResponseListener responseListener) {
        // This flow reports through a ResponseListener rather than a PayCallStateListener and
        // takes no Context.
        super.qrPayResult(info, responseListener);
    }

    @Override
    public void queryAccountMoney(Context context, PayInfo info, PayCallStateListener listener) {
        super.queryAccountMoney(context, info, listener);
    }

    @Override
    public void queryWithdrawalsAccountTask(Context context, PayInfo info, PayCallStateListener listener) {
        super.queryWithdrawalsAccountTask(context, info, listener);
    }

    @Override
    public void setConnectTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        // All three values pass through untouched; their units and limits are set by
        // PayController.
        super.setConnectTimeout(connectTimeout, readTimeout, writeTimeout);
    }

    @Override
    public void showQRcode(String content, String extra, PayCallStateListener listener) {
        super.showQRcode(content, extra, listener);
    }

    @Override
    public void trade(PayInfo info, PayCallStateListener listener) {
        super.trade(info, listener);
    }

    @Override
    public void unionQRPay(Context context, PayInfo info, PayCallStateListener listener) {
        super.unionQRPay(context, info, listener);
    }

    @Override
    public void withdrawalsT1Task(Context context, PayInfo info, PayCallStateListener listener) {
        super.withdrawalsT1Task(context, info, listener);
    }

    @Override
    public void withdrawalsTask(Context context, PayInfo info, PayCallStateListener listener) {
        super.withdrawalsTask(context, info, listener);
    }
}
