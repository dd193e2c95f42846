/*
 * Stops the current swipe and then disconnects, on a worker thread. With no adapter it does
 * nothing, and exceptions are discarded silently.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

public class StopSwipeRunnable implements Runnable {

    public final SwiperTaskBase task;

    public StopSwipeRunnable(SwiperTaskBase task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task.adapter != null) {
                task.adapter.stopSwipe();
                task.adapter.disconnectSwipe();
            }
        } catch (Exception e) {
        }
    }

}
