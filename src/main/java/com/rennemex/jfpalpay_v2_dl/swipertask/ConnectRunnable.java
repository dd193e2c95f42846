/*
 * Connects a loaded vendor adapter on a worker thread, using the second part of the bean's
 * description as the target. When no adapter was loaded, it reports a connection failure through
 * the listener's onError instead; exceptions from connect are only printed.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

import com.rennemex.jfpalpay_v2_dl.util.Logger;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

public class ConnectRunnable implements Runnable {

    public final SwiperTaskBase task;
    public final DLBean bean;
    public final CSwiperListener listener;

    public ConnectRunnable(SwiperTaskBase task, DLBean bean, CSwiperListener listener) {
        this.task = task;
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            if (task.adapter != null) {
                Logger.info("连接蓝牙地址:%s", bean.getDescription()[1] + "");
                task.adapter.connect(bean.getDescription()[1]);
            } else {
                Logger.info("构造刷卡器对象失败");
                listener.onError(-1, "连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
