/*
 * Disconnects the task's vendor adapter on a worker thread. A missing adapter is skipped, and any
 * exception is discarded with no log and no listener callback.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

public class DisconnectRunnable implements Runnable {

    public final SwiperTaskBase task;

    public DisconnectRunnable(SwiperTaskBase task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task.adapter != null) {
                task.adapter.disconnectSwipe();
            }
        } catch (Exception e) {
        }
    }

}
