/*
 * Says whether a user's device is activated, carrying an int deposit amount and a VIP-purchase
 * flag. When not set, the values are 0 and false.
 */
package com.yf.module_bean.generaluser.mine;

/**
 * 用户-》我的-》我的设备-》是否激活设备
 */
public class UserDeviceActBean {
    public int depositAmount;
    public boolean isBuyVip;

    /**----------------------------getter、setter----------------------*/

    public int getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }
}
