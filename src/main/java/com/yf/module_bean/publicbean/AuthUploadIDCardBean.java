/*
 * Holds the image path returned after an id card upload, stored as given.
 */
package com.yf.module_bean.publicbean;

/**
 * 介绍：上传身份证返回的相关数据
 */
public class AuthUploadIDCardBean {

    public String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
