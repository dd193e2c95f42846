/*
 * Shows a QR code for paying by WeChat, Alipay or UnionPay and reports the payment's outcome.
 * onCreate reads the PayInfo extra and picks one of three paths: an auth code longer than five
 * characters starts a UnionPay scanned payment after its decoded biz code is checked, a non-empty
 * biz code lays out the QR screen and starts noCardPay, and anything else reports SDK05.
 * NoCardPayCallback and UnionPayCallback post messages to handler, and responseHandler receives
 * polled results and either waits for another poll or finishes the activity. The static accessors
 * let those helper classes reach its fields.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

/**
 * 显示二维码详情
 */

public class NoCardActivity extends VoiceBaseActivity implements View.OnClickListener{
    /**需要使用startActivityForResult的requestCode*/
    public final int requestCode = 99;
    /**
     * Read from the intent in onCreate; checkBizCode may replace its biz code with the one decoded
     * from the auth code.
     */
    public PayInfo payInfo;
    public ImageView qrImageView;
    /**
     * Set in onDestroy and read by NoCardResponseHandler, so a still-pending result (OPQ84) is not
     * polled again once the screen is gone.
     */
    public boolean destroyed=false;
    /**记录已经保存好二维码，防止重复保存图片*/
    public boolean saved=false;
    /**
     * Parallel to payNames: index 0 is WeChat, 1 Alipay, 2 UnionPay, picked by biz code in
     * initViews.
     */
    public int[] payIcons=new int[]{
            R.mipmap.sdk_ui_icon_wx,
            R.mipmap.sdk_ui_icon_zfb,
            R.mipmap.sdk_ui_icon_ylewm
    };
    public String[] payNames=new String[]{
            "微信支付",
            "支付宝支付",
            "银联支付"
    };
    /**
     * Replaced by each pay callback with the parsed server reply, with the biz code copied from
     * payInfo.
     */
    public NoCardInfo noCardInfo;

    /**
     * These static accessors are how the callback and task classes read and change this activity's
     * fields.
     */
    public static NoCardInfo getNoCardInfo(NoCardActivity activity) {
        return activity.noCardInfo;
    }

    public static NoCardInfo setNoCardInfo(NoCardActivity activity, NoCardInfo noCardInfo) {
        activity.noCardInfo = noCardInfo;
        return noCardInfo;
    }

    public static void showToastFor(NoCardActivity activity, String message) {
        activity.showToast(message);
    }

    public static boolean setSaved(NoCardActivity activity, boolean saved) {
        activity.saved = saved;
        return saved;
    }

    public static PayInfo getPayInfo(NoCardActivity activity) {
        return activity.payInfo;
    }

    public static boolean isSaved(NoCardActivity activity) {
        return activity.saved;
    }

    public static void dismissLoadingFor(NoCardActivity activity) {
        activity.dismissLoading();
    }

    public static boolean isDestroyed(NoCardActivity activity) {
        return activity.destroyed;
    }

    public static ImageView getQrImageView(NoCardActivity activity) {
        return activity.qrImageView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass PayInfo under RenneMexPay.PAY_PAY_INFO; the checks below
        // dereference it directly.
        payInfo= (PayInfo) getIntent().getSerializableExtra(RenneMexPay.PAY_PAY_INFO);
        //是否传递了authcode
        if(!TextUtils.isEmpty(payInfo.getAuthCode())&&payInfo.getAuthCode().length()>5){
            // Returning here means no layout is set on this path; only the loading view shows
            // while the scanned payment runs.
            startUnionQrPay();
            return;
        }
        if (!TextUtils.isEmpty(payInfo.getBizCode())) {
            setContentView(R.layout.sdk_ex_ui_act_nocrad);
            initViews();
            startNoCardPay();
        } else {
            // Neither a usable auth code nor a biz code: report SDK05 with the pay type and start
            // no request.
            showResultMessage(ResultCodes.SDK05, payInfo.getPayType());
        }


    }

    /**
     * 如果下游传递了authcode，启动银联被扫支付
     */
    private void startUnionQrPay() {
        //显示一个等待界面
        showLoading();
        // On failure checkBizCode has already reported the reason, so nothing more is done here.
        boolean isWKBiz = checkBizCode();
        if (!isWKBiz) {
            return;
        }
        //银联被扫支付
        RenneMexPay.getInstance().unionQRPay(this,payInfo,new UnionPayCallback(this));


    }

    /**
     * 校验支付码：解析authcode得到bizcode，并与传入的bizcode比对
     *  //WK_002 微信
     //WKN_002 微信
     //WK_003 阿里
     //WKN_003 阿里
     //WK_004 银联
     //WKN_004 银联
     * @return 校验通过返回true
     */
    private boolean checkBizCode() {
        //对authcode做解密处理，得到返回的bizcode
        String returnedBizCode = new String(Base64Codec.decode(payInfo.getAuthCode()));
        // An auth code that decodes to nothing is reported as a parse failure.
        if(TextUtils.isEmpty(returnedBizCode)){
            showResultMessage(ResultCodes.SDK18.setValue("解析失败"),payInfo.getPayType());
            return false;
        }

        // Case by case: expected WK_014 with decoded WK_014 passes; expected WK_014 with decoded
        // WK_002 asks for a UnionPay code; expected WK_002 with decoded WK_014 asks for Alipay or
        // WeChat; any other pair passes and the decoded code, such as WK_003, replaces payInfo's
        // biz code.
        if("WK_014".equals(payInfo.getBizCode())){
            if (returnedBizCode.equals(payInfo.getBizCode())) {
                return true;
            }else{
                showResultMessage(ResultCodes.SDK18.setValue("请扫描银联二维码"),payInfo.getPayType());
                return false;
            }
        }else if(returnedBizCode.equals("WK_014")){
            showResultMessage(ResultCodes.SDK18.setValue("请扫描支付宝/微信"),payInfo.getPayType());
            return false;
        }else{
            payInfo.setBizCode(returnedBizCode);
            return true;
        }

    }

    /**
     * Loading is shown before the request; NoCardPayCallback dismisses it when the reply arrives.
     */
    private void startNoCardPay() {
        showLoading();
        RenneMexPay.getInstance().noCardPay(this, payInfo, new NoCardPayCallback(this));
    }

    private void saveQrCode() {
        // The saved flag stops another save after one has succeeded; capture and file writing run
        // on a new thread in SaveQrCodeTask, which reports back through handler message 3.
        if(!saved){
            try {
                new Thread(new SaveQrCodeTask(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
                // Message 3 carries text for the user, the same kind SaveQrCodeTask sends on
                // success.
                handler.obtainMessage(3, "保存失败").sendToTarget();
            }
        }
    }

    private void initViews() {
        View imageTv = findViewById(R.id.pay_sdk_nocard_textimg);
        TextView name= (TextView) findViewById(R.id.sdk_ui_title_tip_tv);
        TextView save= (TextView) findViewById(R.id.pay_sdk_qr_send);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(this);
        qrImageView= (ImageView) findViewById(R.id.pay_sdk_qr_show);
        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        // A biz code not listed here leaves the layout's default title and icon.
        switch (payInfo.getBizCode()){
            //WKN_002 ,WK_002：微信
            case "WKN_002":
            case "WK_002":
                name.setText(payNames[0]);
                imageTv.setBackgroundResource(payIcons[0]);
                break;
            //WKN_003,WK_003 阿里
            case "WKN_003":
            case "WK_003":
                name.setText(payNames[1]);
                imageTv.setBackgroundResource(payIcons[1]);
                break;
            //WKN_004,WK_004 银联
            case "WKN_004":
            case "WK_004":
                name.setText(payNames[2]);
                imageTv.setBackgroundResource(payIcons[2]);
                break;
        }
        //snList中每项为"终端序列号&系统终端号"
        if (payInfo != null && payInfo.getAppType().equals(RenneMexPay.YMI_SDK) && payInfo.getSnList() != null) {
            // Each entry overwrites snCode and sysTerminalCode, so after the loop they hold the
            // last entry's parts; ["A1&T1","B2&T2"] leaves B2 and T2.
            for (String sn: payInfo.getSnList()) {
                String[] split = sn.split("&");
                payInfo.setSnCode(split[0]);
                payInfo.setSysTerminalCode(split[1]);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for requestCode 99 are passed unchanged to this screen's caller, after
        // which the screen closes.
        if(requestCode==this.requestCode){
            setResult(resultCode,data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.sdk_ui_title_left_tv){
            // The title's back button reports SDK01 with the pay type, as the hardware back key
            // does.
            showResultMessage(ResultCodes.SDK01,payInfo.getPayType());
        }else if(v.getId()==R.id.pay_sdk_qr_send){
            saveQrCode();
        }
    }
    public void showToast(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }
    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is acted on; false is returned for every key, so none is
        // marked as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
        return false;
    }

    //返回二维码支付的结果
    public ResponseListener responseHandler=new NoCardResponseHandler(this);

    /**
     * Created while the activity is constructed, so it runs on the main looper; it receives
     * message 1 with the code URL, 2 after a code is issued or a result is still pending, and 3
     * with text to show.
     */
    public Handler handler=new QrResultHandler(this,Looper.myLooper());
}
