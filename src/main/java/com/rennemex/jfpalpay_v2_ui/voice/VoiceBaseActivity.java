/*
 * Adds voice prompts to BaseActivity's result display. Any non-SDK00 result plays the cancel clip
 * for SDK01 and the failure clip otherwise, and then delegates to the base display. showBaseResult
 * skips the sound, and the play methods request single clips. Every clip goes through the shared
 * VoiceMedia instance, which stays silent unless its own prompt flags are set.
 */
package com.rennemex.jfpalpay_v2_ui.voice;

import com.rennemex.jfpalpay_v2_ui.act.BaseActivity;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

public class VoiceBaseActivity extends BaseActivity {
    public static boolean promptEnabled = false;

    /**
     * 显示结果码和状态 带有语音提示
     *
     * @param resultCodes 返回码枚举
     */
    @Override
    public void showResult(ResultCodes resultCodes) {
        if (!resultCodes.equals(ResultCodes.SDK00)) {
            VoiceMedia.getInstance(VoiceBaseActivity.this).player(resultCodes.equals(ResultCodes.SDK01) ? VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.showResult(resultCodes);
    }

    @Override
    public void showResultMessage(ResultCodes resultCodes, String message) {
        if (!resultCodes.equals(ResultCodes.SDK00)) {
            VoiceMedia.getInstance(VoiceBaseActivity.this).player(resultCodes.equals(ResultCodes.SDK01) ? VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.showResultMessage(resultCodes, message);
    }

    @Override
    public void showResultCode(String code, String message) {
        // Compares the raw string against SDK00's code; a null code throws here before anything is
        // displayed.
        if (!code.equals(ResultCodes.SDK00.getCode())) {
            VoiceMedia.getInstance(VoiceBaseActivity.this).player(code.equals(ResultCodes.SDK01.getCode()) ? VoiceMedia.VOICE_CANCEL : VoiceMedia.VOICE_FAILD);
        }
        super.showResultCode(code, message);
    }

    /**
     * 取消支付 带有语音提示
     */
    @Override
    public void showCancel() {
        // Routed through this class's showResultCode rather than super, so the cancel clip plays
        // before the base display.
        this.showResultCode(ResultCodes.SDK01.getCode(), ResultCodes.SDK01.getValue());
    }

    /**
     * 不带音频
     */
    public void showBaseResult(ResultCodes resultCodes, String value) {
        // Calls the base display directly, bypassing this class's sound-playing override.
        super.showResultMessage(resultCodes, value);
    }

    /**
     * 提示选择蓝牙
     */
    public void playBluetoothPrompt() {
        VoiceMedia.getInstance(VoiceBaseActivity.this).player(VoiceMedia.VOICE_BLUETOOTHDEVICE);
    }

    /**
     * 提示输入密码
     */
    public void playPinPrompt() {
        VoiceMedia.getInstance(VoiceBaseActivity.this).player(VoiceMedia.VOICE_PIN);
    }

    /**
     * 提示正在刷卡
     */
    public void playCardReadPrompt() {
        VoiceMedia.getInstance(VoiceBaseActivity.this).player(VoiceMedia.VOICE_CARDREAD);
    }

    /**
     * 成功提示
     */
    public void playSuccessPrompt() {
        VoiceMedia.getInstance(VoiceBaseActivity.this).player(VoiceMedia.VOICE_SUCCESS);
    }
}
