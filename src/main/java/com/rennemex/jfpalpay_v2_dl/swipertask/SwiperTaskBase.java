/*
 * Drives a card reader through a vendor adapter loaded as a plugin. connect picks the DLBean whose
 * device type name prefixes the first '&'-separated part of the reference, loads its adapter
 * class, and connects on a worker thread. swipeCard, stopSwipe and disconnectSwipe also run on new
 * threads. The shared adapter, listener and 47-second timer tie these together, so connect must
 * come first; otherwise the runnables find no adapter and the timer has no listener to report a
 * timeout to.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

import android.content.Context;
import android.os.CountDownTimer;

import com.rennemex.jfpalpay_v2_dl.plugin.PluginLoader;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.jfpaldl.contract.DLContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwiperTaskBase extends PluginLoader {
    public CSwiperListener listener;
    public List<DLBean> models = new ArrayList<>();

    //更新状态
    public HashMap<String, String> map = new HashMap<>();

    //上下文
    public Context ctx;

    //刷卡器
    public DLContract.SwipeTaskImpl.VendorAdapter adapter = null;

    /**
     * Counts down 47,000 ms in 1,000 ms steps; only onFinish does anything, and swipeCard restarts
     * the count.
     */
    public final CountDownTimer timer = new SwipeTimeoutTimer(SwiperTaskBase.this, 47000, 1000);

    /**
     * 初始化刷卡器
     *
     * @param ctx    ctx
     * @param models models
     */
    public SwiperTaskBase(Context ctx, List<DLBean> models) {
        this.ctx = ctx;
        this.models = models;
    }

    /**
     * get DLModel that will load.
     *
     * @param description
     * @return
     */
    private final DLBean getDLModel(String[] description) {
        DLBean model = null;
        // Every model is checked with no break, so when several device type names prefix
        // description[0] the last match in the list wins, e.g. "ABC123&X" matches a model named
        // "ABC".
        for (int i = 0; i < models.size(); i++) {
            DLBean temp = models.get(i);
            // A reference without '&' makes description[1] throw once a model matches, and no
            // match returns null; connect reports either case as a connection failure.
            if (description.length>0&&description[0].startsWith(temp.getDeviceTypeName())) {
                temp.setDescription(description[0], description[1]);
                model = temp;
            }
        }
        return model;
    }

    /**
     * 清理环境
     */
    public void clear() {
        // Only cancels the timeout; the adapter is neither stopped nor disconnected here.
        timer.cancel();
    }

    /**
     * 连接刷卡器
     *
     * @param ctx       ctx
     * @param reference 设备描述，以&分隔
     */
    public void connect(final Context ctx, final String reference, final CSwiperListener listener) {
        this.ctx = ctx;
        this.listener = listener;
        try {
            String[] description=reference.split("&");
            DLBean model = getDLModel(description);
            // Passes the application context, not the given one, to the plugin loader. The adapter
            // arguments pair the types Context, String and SwipeCardTaskCallback with the
            // application context, the device type name and the listener.
            adapter = loadJar(this.ctx.getApplicationContext(),model.getFileName(),
                    model.getClassName(),
                    DLContract.SwipeTaskImpl.VendorAdapter.class, false,
                    new Object[]{new Class[]{Context.class, String.class, DLContract.SwipeTaskImpl.SwipeCardTaskCallback.class}
                            , new Object[]{this.ctx.getApplicationContext(), model.getDeviceTypeName(), listener}});
            //加载后在后台线程连接
            Runnable runnable = new ConnectRunnable(SwiperTaskBase.this, model, listener);
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
            // Load failures are reported synchronously, through the same onError call that
            // ConnectRunnable makes for a missing adapter.
            listener.onError(-1, "连接失败");
        }
    }

    /**
     * 断开连接
     */
    public void disconnectSwipe() {
        Runnable runnable = new DisconnectRunnable(this);
        new Thread(runnable).start();
    }

    /**
     * 每个Handler对应的回调返回的KEY-VALUE
     *
     * @return
     */
    public HashMap<String, String> getUpdateKV() {
        // Filled once, on the first call while the map is empty. Events such as onDecodingStart
        // and onBluetoothBounded have no entry, so looking them up gives null.
        if (map.size() <= 0) {

            map.put("onGetKsnCompleted", "0x1A6");
            map.put("onConnectTimeout", "0x1A3");
            map.put("onWaitingForCardSwipe", "0x1A4");
            map.put("onDetectTrack", "0x1A1");
            map.put("onDetectIC", "0x1A1");
            map.put("onDecodeError", "0x1A3");
            map.put("onSwipeCardTimeout", "0x1A3");
            map.put("onError", "0x1A3");
            map.put("onInterrupted", "0x1A3");
            map.put("onTradeCancel", "0x1A3");
        }
        return map;
    }

    /**
     * 是否支持蓝牙
     *
     * @return
     */
    public boolean isHasBlueTooth() {
        // Answers true while no adapter is loaded; isHasKeyBoard does the same.
        return adapter == null || adapter.isHasBlueTooth();
    }

    /**
     * 是否支持安全键盘
     *
     * @return
     */
    public boolean isHasKeyBoard() {
        return adapter == null || adapter.isHasKeyBoard();
    }

    /**
     * 查询二维码支付结果
     *
     * @param totalFee     总费用
     * @param payType      支付类型
     * @return true or false
     */
    public boolean requestQRcodePayResult(String totalFee, int payType) {
        try {
            // Runs on the calling thread, as showQRcode does; a missing adapter or any failure
            // yields false.
            if (adapter == null) {
                throw new NullPointerException();
            }
            return adapter.requestQRcodePayResult(totalFee, payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示二维码信息
     *
     * @param totalFee     总费用
     * @param qrcodeString 二维码字符串
     * @param payType      支付类型
     * @return true or false
     */
    public boolean showQRcode(String totalFee, String qrcodeString, int payType) {
        try {
            if (adapter == null) {
                throw new NullPointerException();
            }
            return adapter.showQRcode(totalFee, qrcodeString, payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 停止刷卡
     */
    public void stopSwipe() {
        Runnable runnable = new StopSwipeRunnable(this);
        new Thread(runnable).start();
    }

    /**
     * 刷卡.
     *
     * @param amount       金额
     * @param cashBack     提现
     * @param icRandomData IC卡
     */
    public void swipeCard(String amount, String cashBack, byte[] icRandomData) {
        Runnable runnable = new SwipeRunnable(this, amount, cashBack, icRandomData);
        new Thread(runnable).start();
        // Cancelling before starting makes each call restart the full 47 seconds instead of
        // continuing an earlier countdown.
        timer.cancel();
        timer.start();
    }

}
