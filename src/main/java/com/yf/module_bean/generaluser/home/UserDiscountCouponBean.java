/*
 * Holds a list of coupons, each with five string fields, behind plain accessors. No value is
 * parsed or mapped. The list is null until it is set.
 */
package com.yf.module_bean.generaluser.home;

import java.util.List;

public class UserDiscountCouponBean {


    /**
     * Null until set, so an empty response and a missing one both need handling by the caller.
     */
    public List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Every field here is a String, including amounts and remainingDay, so arithmetic or sorting
     * needs parsing first.
     */
    public static class CouponListBean {
        public String achieveAmount;
        public String endTime;
        public String remainAmount;
        public String remainingDay;
        /**
         * A raw string with no label mapping, unlike the int state in UserDiscountRecordBean,
         * whose getter returns text.
         */
        public String state;

        public String getAchieveAmount() {
            return achieveAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRemainAmount() {
            return remainAmount;
        }

        public String getRemainingDay() {
            return remainingDay;
        }

        public String getState() {
            return state;
        }

        public void setAchieveAmount(String achieveAmount) {
            this.achieveAmount = achieveAmount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setRemainAmount(String remainAmount) {
            this.remainAmount = remainAmount;
        }

        public void setRemainingDay(String remainingDay) {
            this.remainingDay = remainingDay;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
