/*
 * Holds the NFC callback plugin for a card-reading session and forwards NFC calls to it. The
 * constructor starts a thread that loads the plugin into callback. Until that thread finishes,
 * callback is null: disableNFC does nothing, openNFC returns -1 and a trade started by nfcReadCard
 * skips the read. nfcReadCard hands each tag-discovered intent to NfcTradeRunnable on a new
 * thread. The isComplete flag gates reading, and isJumpedNFC gates the one-time jump to NFC
 * settings.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_dl.plugin.PluginLoader;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.jfpaldl.contract.DLContract;

public class NfcTaskBase extends PluginLoader {

    /**
     * 为true时不再处理NFC刷卡
     */
    public boolean isComplete = false;

    /**
     * 刷NFC卡回调入口
     */
    public DLContract.NFCTaskImpl.NfcTaskCallback callback = null;

    /**
     * 是否跳转到NFC开关
     */
    public boolean isJumpedNFC = false;

    /**
     * 初始化NFC回调
     *
     * @param context
     * @param bean
     */
    public NfcTaskBase(Context context, DLBean bean) {
        init(context,bean);
    }

    /**
     * 金额交易时，需要12位10进制的表示，不足12位补0。
     *
     * @param money
     * @return
     */
    final String convertMoneyTo12(String money) {
        // Left-pads with zeros to 12 digits, e.g. "1500" becomes "000000001500"; a string already
        // 12 or more characters long is returned unchanged.
        for (int i = money.length(); i < 12; i++) {
            money = "0" + money; // 不足12位，前面补0
        }
        return money;
    }

    /**
     * 在后台线程加载NFC回调插件.
     *
     * @param context
     * @param bean
     */
    private final void init(Context context,DLBean bean) {
        NfcCallbackLoader loader = new NfcCallbackLoader(this, context,bean);
        new Thread(loader).start();
    }

    /**
     * Disable nfc
     *
     * @param ctx
     */
    public void disableNFC(Context ctx) {
        if (callback != null) {
            callback.disableNFC(ctx);

        }
    }

    /**
     * NFC刷卡.
     *
     * @param intent
     * @param amount
     * @param keyInfo
     * @param extra
     * @param listener
     */
    public void nfcReadCard(final Intent intent, final String amount, String keyInfo, final String extra,
                            final DLContract.NFCTaskImpl.NfcListener listener) {
        // NFC刷卡
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()) && !isComplete) {
            try {

                // The trade runs on its own thread, so this method returns before the card is
                // read.
                NfcTradeRunnable runnable = new NfcTradeRunnable(this, amount, keyInfo, intent, extra, listener);
                new Thread(runnable).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Open nfc.
     *
     * @param ctx
     * @return
     */
    public int openNFC(Context ctx) {
        // Blocks the calling thread for 200 ms before checking; an interruption or any failure
        // inside the block returns -1.
        try {
            // 启动时需要等待200ms，防止nfc读取失败
            Thread.sleep(200);
            // 这里先调用open方法并逐级判断是否可以使用
            if (callback != null) {
                // An isSupportNfc result of -1 falls through to -1. An openNfc result of 1 opens
                // the NFC settings screen and returns 0 on the first call, and returns 1 on later
                // calls. Any other openNfc result returns 0.
                if (-1 != callback.isSupportNfc(ctx)) {
                    int innerCode = callback.openNfc(ctx);
                    if (innerCode == 1 && isJumpedNFC == false) {
                        isJumpedNFC = true; // 用于表示界面是否已经跳转到系统中心
                        Toast.makeText(ctx, "请打开NFC！", Toast.LENGTH_SHORT).show();
                        Intent setIntent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                        ctx.startActivity(setIntent);
                    } else if (innerCode == 1 && isJumpedNFC == true) {
                        return 1;
                    }
                    return 0;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }
}
