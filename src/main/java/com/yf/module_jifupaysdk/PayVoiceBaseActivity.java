package com.yf.module_jifupaysdk;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceMedia;

/**
 * Adds voice prompts; the result overrides play a cancel or failure prompt before returning.
 */
public class PayVoiceBaseActivity extends PayBaseActivity {

    /**
     * Static, so shared by all instances. It is set when the user cancels from the title bar or
     * the back key.
     */
    public static boolean isBack;

    /**
     * 选择设备
     */
    public void buluetoothDevice() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player("sdk_voice_selectbluetoothdevice.wav");
    }

    /**
     * 刷卡读取
     */
    public void cardRead() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player("sdk_voice_cardread.wav");
    }

    /**
     * 输入密码
     */
    public void cardPin() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player("sdk_voice_pin.wav");
    }

    /**
     * 成功
     */
    public void cuccess() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player("sdk_voice_success.wav");
    }

    @Override
    public void payCancelReturnApp() {
        paySuccessReturnApp(ResultCodes.SDK01.getCode(), ResultCodes.SDK01.getValue());
    }

    public void swiperFaildReturnApp(ResultCodes rc, String payType) {
        // Calls the base version directly, so no voice prompt plays; the result code is 101.
        super.payCancelReturnApp(rc, payType);
    }

    @Override
    public void paySuccessReturnApp(String outTradeNo, String tradeAmt) {
        // SDK00 is silent, SDK01 plays the cancel prompt and any other code plays the failure
        // prompt. A null code throws here.
        if(!outTradeNo.equals(ResultCodes.SDK00.getCode())){
            VoiceMedia.getInstance(this).player(outTradeNo.equals(ResultCodes.SDK01.getCode()) ?
                    "sdk_voice_cancel.wav" : "sdk_voice_faild.wav");
        }
        super.paySuccessReturnApp(outTradeNo, tradeAmt);
    }

    @Override
    public void payCancelReturnApp(ResultCodes rc, String payType) {
        if(!rc.equals(ResultCodes.SDK00)){
            VoiceMedia.getInstance(this).player(rc.equals(ResultCodes.SDK01) ?
                    "sdk_voice_cancel.wav" : "sdk_voice_faild.wav");
        }
        super.payCancelReturnApp(rc, payType);
    }

    @Override
    public void payCancelReturnApp(ResultCodes rc) {
        if(!rc.equals(ResultCodes.SDK00)){
            VoiceMedia.getInstance(this).player(rc.equals(ResultCodes.SDK01) ?
                    "sdk_voice_cancel.wav" : "sdk_voice_faild.wav");
        }
        super.payCancelReturnApp(rc);
    }
}
