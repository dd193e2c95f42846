/*
 * Groups swipe and NFC flows; ResLoadCallback types ResLoadedHandler's load listener.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import com.rennemex.jfpalpay_v2_dl.loadrestask.LoadResListener;

public
interface PayFlowLoadable extends PayFlowSwipe, PayFlowNfc {
    interface ResLoadCallback extends LoadResListener {
    }
}
