/*
 * Opens the system Bluetooth settings when the pairing tip is tapped. It reaches the activity
 * through the animation listener that installed it in onEnd.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.view.View;

import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

/**
 * 点击进行蓝牙配对
 */
public class PairingClickListener implements View.OnClickListener {

    public final NoCardAnimationListener animationListener;

    public PairingClickListener(NoCardAnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onClick(View v) {
        //进行配对
        ViewUtils.openBluetoothSettings(animationListener.activity);
    }
}
