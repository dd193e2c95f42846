/*
 * Implementations that change views must post the result to the main thread themselves.
 */
package com.rennemex.jfpalpay_v2_dl.loadrestask;

/**
 * Told once when the plugin resource package has been loaded (or failed to load). Called on the
 * loader's worker thread.
 */
public interface LoadResListener {
    void onHasComplete(boolean success, String msg);
}
