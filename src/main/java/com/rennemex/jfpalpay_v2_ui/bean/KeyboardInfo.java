package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;

/**
 * Serializable because instances travel inside SDKPayModel.keyboards. All three fields stay null
 * until set.
 */
public class KeyboardInfo implements Serializable {
    public String imgBase64;//图片base64str

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String indexValue;//index的key值
    public String order;//顺序

    public String getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
