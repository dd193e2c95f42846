/*
 * Gathers home screen content, namely banners, notices, popups and third-party menu items,
 * together with a nullable flag and a payment-type holder. Accessors only read and assign, and
 * every list is null until it is set.
 */
package com.yf.module_bean.generaluser.home;

import com.yf.module_bean.publicbean.MenuItemBean;
import com.yf.module_bean.publicbean.Notice;

import java.util.List;

public class UserHomeBean {


    /**
     * A list of plain strings; no format is checked here.
     */
    public List<String> bannerList;
    /**
     * Boxed Boolean, so it can be null when unset; unboxing it in a condition would then throw
     * NullPointerException.
     */
    public Boolean isInsuranceBlack;
    public List<Notice> noticeList;
    public PayTypeFlag payTypeFlag;
    /**
     * Shares the Notice type with noticeList but is stored as a separate list.
     */
    public List<Notice> popupList;
    public List<MenuItemBean> thirdPartyList;

    public List<String> getBannerList() {
        return bannerList;
    }

    /**
     * The getter is named getInsuranceBlack rather than getIsInsuranceBlack, and it returns the
     * boxed value unchanged, null included.
     */
    public Boolean getInsuranceBlack() {
        return isInsuranceBlack;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public PayTypeFlag getPayTypeFlag() {
        return payTypeFlag;
    }

    public List<Notice> getPopupList() {
        return popupList;
    }

    public List<MenuItemBean> getThirdPartyList() {
        return thirdPartyList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setInsuranceBlack(Boolean insuranceBlack) {
        isInsuranceBlack = insuranceBlack;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public void setPayTypeFlag(PayTypeFlag payTypeFlag) {
        this.payTypeFlag = payTypeFlag;
    }

    public void setPopupList(List<Notice> popupList) {
        this.popupList = popupList;
    }

    public void setThirdPartyList(List<MenuItemBean> thirdPartyList) {
        this.thirdPartyList = thirdPartyList;
    }

    /**
     * Static nested holder whose only field, qrCode, is a primitive and reads false when never
     * set.
     */
    public static class PayTypeFlag {
        public boolean qrCode;
    }
}
