/*
 * Loads the NFC callback plugin on a worker thread and stores it in the owning task's callback
 * field, so the task's NFC methods only act on a callback once this run has finished.
 */
package com.rennemex.jfpalpay_v2_dl.nfctask;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.jfpaldl.contract.DLContract;

/**
 * load nfc callback.
 */
public class NfcCallbackLoader implements Runnable {

    public final NfcTaskBase task;
    public final Context context;
    public final DLBean bean;

    public NfcCallbackLoader(NfcTaskBase task, Context context, DLBean bean) {
        this.task = task;
        this.context=context;
        this.bean=bean;
    }

    @Override
    public void run() {
        try {

            //加载nfc回调jar包，加载本地插件。
            task.callback =task.loadJar(context, bean.getFileName(),
                    bean.getClassName(),DLContract.NFCTaskImpl.NfcTaskCallback.class, false, null);
            // A null plugin result is turned into an exception that is only logged, leaving
            // task.callback null.
            if (task.callback == null) {
                throw new Exception("NFC对象构建失败.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
