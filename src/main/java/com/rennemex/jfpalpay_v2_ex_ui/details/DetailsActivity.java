/*
 * Shows an order's id, description and amount, and lets the user pick a payment method from a
 * PayTypeLayout built from the PayInfo's pay type list. Each choice launches a payment screen with
 * request code 99, either directly through PayTypeClickListener or through the reflective launcher
 * here. That screen's result becomes this activity's own result. Back and the title button report
 * SDK01 instead.
 */
package com.rennemex.jfpalpay_v2_ex_ui.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceMedia;

import java.text.DecimalFormat;

public class DetailsActivity extends VoiceBaseActivity implements View.OnClickListener {

    public PayInfo payInfo;
    public FrameLayout container;
    public TextView orderIdView;
    public TextView goodsNameView;
    public TextView amountView;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sdk_ex_ui_act_details);

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);

        TextView titleTv = (TextView) findViewById(R.id.sdk_ui_title_tip_tv);
        titleTv.setText("订单详情");

        container = (FrameLayout) findViewById(R.id.pay_sdk_details_container);
        orderIdView = (TextView) findViewById(R.id.pay_sdk_details_order_id);
        goodsNameView = (TextView) findViewById(R.id.pay_sdk_details_goods_name);
        amountView = (TextView) findViewById(R.id.pay_sdk_details_money);

        payInfo = (PayInfo) getIntent().getSerializableExtra(RenneMexPay.PAY_PAY_INFO);

        VoiceMedia.startPrompt = true;

        // Runs before the null check below; if payInfo is null, the catch in configureTimeouts
        // absorbs the error.
        configureTimeouts();

        if (payInfo != null) {
            PayTypeLayout payTypeLayout = new PayTypeLayout(DetailsActivity.this, payInfo.getPayType());
            payTypeLayout.setOnPayTypeClickListener(new PayTypeClickListener(DetailsActivity.this));
            container.addView(payTypeLayout);
        }
    }

    /**
     * All three values must parse as integers or none is applied: any exception, including a null
     * string or a null payInfo, skips setConnectTimeout. The call takes the request timeout first
     * and the read timeout second.
     */
    private void configureTimeouts() {
        try {
            Integer readTimeout = Integer.valueOf(payInfo.getReadTimeout());
            Integer requestTimeout = Integer.valueOf(payInfo.getRequestTimeout());
            Integer requestAmount = Integer.valueOf(payInfo.getRequestAmount());

            //Set SDK request timeout
            RenneMexPay.getInstance().setConnectTimeout(requestTimeout, readTimeout, requestAmount);
        } catch (Exception e) {
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Unlike onCreate, this assumes payInfo is present.
        orderIdView.setText(payInfo.getMerchantOrderId());
        goodsNameView.setText(payInfo.getGoodsDesc());

        String amount = "";
        try {
            amount = formatAmount(payInfo.getAmount());
        } catch (Exception e) {
        }
        // If formatting failed, amount is still empty and the view shows only the currency sign.
        amountView.setText("￥" + amount);
    }

    /**
     * Treats the input as hundredths: "12345" becomes "123.45" and "5" becomes "0.05". An empty
     * string gives "0.00", and a null or non-numeric string throws. Separators follow the default
     * locale.
     */
    public String formatAmount(String amount) {
        String result = "0.00";
        if (amount.isEmpty()) {
            return result;
        }

        Double value = Double.parseDouble(amount);
        value = value / 100;

        DecimalFormat df = new DecimalFormat("##0.00");
        result = df.format(value);
        return result;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every payment launch from this screen uses request code 99; results for other codes are
        // ignored.
        if (requestCode == 99) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.sdk_ui_title_left_tv) {
            showResult(ResultCodes.SDK01);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showResult(ResultCodes.SDK01);
        }
        return false;
    }

    private void launchPayActivity(String payType, String bizCode) {
        try {
            Intent intent = new Intent();
            // The target activity class name is the app type without its last four characters
            String appType = payInfo.getAppType();
            // appType needs at least four characters; a shorter one throws
            // StringIndexOutOfBoundsException, which the catch below does not handle. A
            // ten-character appType keeps its first six.
            appType = appType.substring(0, appType.length() - 4);

            Class<?> cls = Class.forName(appType);
            intent.setClass(DetailsActivity.this, cls);

            // These setters change this activity's own payInfo before it goes into the intent, so
            // the chosen type and biz code stay set here too.
            payInfo.setPayType(payType);
            payInfo.setBizCode(bizCode);

            intent.putExtra(RenneMexPay.PAY_PAY_INFO, payInfo);
            startActivityForResult(intent, 99);
        } catch (ClassNotFoundException e) {
        }
    }

    public static PayInfo getPayInfo(DetailsActivity activity) {
        return activity.payInfo;
    }

    /**
     * Lets PayTypeClickListener reach the private launcher.
     */
    public static void startPayActivity(DetailsActivity activity, String payType, String bizCode) {
        activity.launchPayActivity(payType, bizCode);
    }
}
