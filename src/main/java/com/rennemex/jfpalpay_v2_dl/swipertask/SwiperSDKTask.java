/*
 * Final public entry point for the card reader. The constructor and every override only delegate
 * to SwiperTaskBase, and requestQRcodePayResult is inherited unchanged, so behaviour and threading
 * are those of the base class.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

import java.util.HashMap;
import java.util.List;

/**
 * 刷卡相关SDK
 *
 */
public final class SwiperSDKTask extends SwiperTaskBase {

    /**
     * 初始化刷卡器
     *
     * @param ctx    context
     * @param models device models
     */
    public SwiperSDKTask(Context ctx, List<DLBean> models) {
        super(ctx,models);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void connect(Context ctx, String reference, CSwiperListener listener) {
        super.connect(ctx,reference,listener);
    }

    @Override
    public void disconnectSwipe() {
        super.disconnectSwipe();
    }

    @Override
    public HashMap<String, String> getUpdateKV() {
        return super.getUpdateKV();
    }

    @Override
    public boolean isHasBlueTooth() {
        return super.isHasBlueTooth();
    }

    @Override
    public boolean isHasKeyBoard() {
        return super.isHasKeyBoard();
    }

    @Override
    public boolean showQRcode(String totalFee, String qrcodeString, int reqType) {
        return super.showQRcode(totalFee, qrcodeString, reqType);
    }

    @Override
    public void stopSwipe() {
        super.stopSwipe();
    }

    @Override
    public void swipeCard(String amount, String cashBack, byte[] icRetData) {
        super.swipeCard(amount,cashBack,icRetData);
    }
}
