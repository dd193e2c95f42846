/*
 * Runs an NFC card payment screen. It reads a PayInfo from the launching intent and asks the
 * RenneMexPay singleton to open NFC on every resume, then starts one trade once NFC is ready. The
 * SDK reports progress through NfcPayCallStateListener, which calls back into the static helpers
 * here to play voice prompts or show the result. If NFC is off, a dialog offers cancel or the
 * system NFC settings, and returning from settings repeats the check.
 */
package com.rennemex.jfpalpay_v2_ex_ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

public class NfcActivity extends VoiceBaseActivity implements View.OnClickListener {

    public PayInfo         payInfo         = null;
    /**
     * Set when the trade starts, so later resumes, such as coming back from NFC settings, do not
     * start a second trade.
     */
    public boolean         tradeStarted    = false;

    public PayCallStateListener payCallStateListener = new NfcPayCallStateListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_nfc);

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);

        TextView titleTv = (TextView) findViewById(R.id.sdk_ui_title_tip_tv);
        titleTv.setText("NFC支付");
        // The click, key and resume handlers read payInfo without a null check, so the intent must
        // carry this extra.
        payInfo = (PayInfo) getIntent().getSerializableExtra(RenneMexPay.PAY_PAY_INFO);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sdk_ui_title_left_tv) {
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
        // Returns false even after showing the result, so the key is reported as not handled.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only tech-discovered NFC intents are passed to the SDK; any other new intent is ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            RenneMexPay.getInstance().onNewIntent(this, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        int state = RenneMexPay.getInstance().openNfc(this);
        if (state == 0) {
            // The trade starts only on the first resume where openNfc returns 0; this line turns
            // the flag from false to true.
            if (!tradeStarted) {
                tradeStarted = !tradeStarted;

                playCardReadPrompt();

                RenneMexPay.getInstance().trade(payInfo, payCallStateListener);
            }
        } else if (state == 1) {
            // State 1 shows a dialog whose positive button cancels with SDK01 and whose negative
            // button opens NFC settings; setCancelable(false) forces one of the two.
            final AlertDialog.Builder builder = new AlertDialog.Builder(NfcActivity.this).setMessage("\n    请打开所需 NFC 功能。")
                    .setPositiveButton("取消", new CancelClickListener(this))
                    .setNegativeButton("去打开", new NfcSettingsClickListener(this)).setCancelable(false);
            builder.create().show();
        } else {
            // Any state other than 0 or 1 ends the screen with SDK12.
            showResultMessage(ResultCodes.SDK12, payInfo.getPayType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RenneMexPay.getInstance().destroy();
    }

    /**
     * These static bridges let the listener classes reach the activity; finishWithResult and
     * finishWithCancel both just show a result message.
     */
    public static PayInfo getPayInfo(NfcActivity activity) {
        return activity.payInfo;
    }

    public static void finishWithResult(NfcActivity activity, ResultCodes resultCodes, String payType) {
        activity.showResultMessage(resultCodes, payType);
    }

    public static void onPaymentProcessing(NfcActivity activity) {
        activity.playCardReadPrompt();
    }

    public static void finishWithCancel(NfcActivity activity, ResultCodes resultCodes, String payType) {
        activity.showResultMessage(resultCodes, payType);
    }

    public static void onPaymentWaiting(NfcActivity activity) {
        activity.playPinPrompt();
    }

    public static void onPaymentSucceeded(NfcActivity activity) {
        activity.playSuccessPrompt();
    }
}
