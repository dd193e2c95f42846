/*
 * Adds voice prompts to the payment screens: helpers play the fixed prompt for device choice, card
 * reading, PIN entry and success. The result methods play a cancel prompt for SDK01, a failure
 * prompt for any other code and none for SDK00, then delegate to the base class.
 */
package com.yf.module_jifupaysdk;

import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceMedia;

public class PayVoiceBaseActivity extends PayBaseActivity {

    /**
     * Static, so one flag is shared by every instance; BleConnectionPay resets it in onCreate and
     * sets it when the user cancels.
     */
    public static boolean isBack;

    /**
     * 选择设备
     */
    public void playBluetoothPrompt() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player(VoiceMedia.VOICE_BLUETOOTHDEVICE);
    }

    /**
     * 刷卡读取
     */
    public void playCardReadPrompt() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player(VoiceMedia.VOICE_CARDREAD);
    }

    /**
     * 输入密码
     */
    public void playPinPrompt() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player(VoiceMedia.VOICE_PIN);
    }

    /**
     * 成功
     */
    public void playSuccessPrompt() {
        VoiceMedia.getInstance(PayVoiceBaseActivity.this).player(VoiceMedia.VOICE_SUCCESS);
    }

    @Override
    public void payCancelReturnApp() {
        // Goes through this class's broadcast override, so a cancel also plays the cancel prompt.
        paySuccessReturnApp(ResultCodes.SDK01.getCode(), ResultCodes.SDK01.getValue());
    }

    /**
     * Calls the base version directly, skipping the prompt the override below would play.
     */
    public void swiperFaildReturnApp(ResultCodes rc, String payType) {
        super.payCancelReturnApp(rc, payType);
    }

    @Override
    public void paySuccessReturnApp(String code, String message) {
        if(!code.equals(ResultCodes.SDK00.getCode())){
            VoiceMedia.getInstance(this).player(code.equals(ResultCodes.SDK01.getCode()) ?
                    VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.paySuccessReturnApp(code, message);
    }

    @Override
    public void payCancelReturnApp(ResultCodes rc, String payType) {
        if(!rc.equals(ResultCodes.SDK00)){
            VoiceMedia.getInstance(this).player(rc.equals(ResultCodes.SDK01) ?
                    VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.payCancelReturnApp(rc, payType);
    }

    @Override
    public void payCancelReturnApp(ResultCodes rc) {
        if(!rc.equals(ResultCodes.SDK00)){
            VoiceMedia.getInstance(this).player(rc.equals(ResultCodes.SDK01) ?
                    VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.payCancelReturnApp(rc);
    }
}
