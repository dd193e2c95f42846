/*
 * Starts a card swipe on a worker thread with the amount, cashback and random bytes exactly as
 * given.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

public class SwipeRunnable implements Runnable {

    public final SwiperTaskBase task;
    public final String amount;
    public final String cashback;
    public final byte[] random;

    public SwipeRunnable(SwiperTaskBase task, String amount, String cashback, byte[] random) {
        this.task = task;
        this.amount = amount;
        this.cashback = cashback;
        this.random = random;
    }

    @Override
    public void run() {
        try {
            if (task.adapter == null) {
                // A missing adapter is turned into an exception that is only printed, so the
                // listener hears nothing except the timeout that swipeCard already started.
                throw new NullPointerException();
            }
            task.adapter.swipeCard(amount, cashback, random);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
