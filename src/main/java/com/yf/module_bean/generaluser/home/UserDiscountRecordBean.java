/*
 * Pairs a PageBean with a list of coupon usage records. Each record keeps a raw int state, and its
 * getter turns that code into a display label. The raw code can only be read through the public
 * field.
 */
package com.yf.module_bean.generaluser.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class UserDiscountRecordBean {

    /**
     * Stored beside the list and returned unchanged; its contents are not read here.
     */
    public PageBean PARAM;
    public List<CouponDetailListBean> couponDetailList;

    public List<CouponDetailListBean> getCouponDetailList() {
        return couponDetailList;
    }

    public PageBean getPARAM() {
        return PARAM;
    }

    public void setCouponDetailList(List<CouponDetailListBean> couponDetailList) {
        this.couponDetailList = couponDetailList;
    }

    public void setPARAM(PageBean PARAM) {
        this.PARAM = PARAM;
    }

    public static class CouponDetailListBean {

        public int couponAmount;
        public String createTime;
        public String orderNo;
        public int orderTxnId;
        /**
         * Defaults to 0, which getState reports as the unknown-state label.
         */
        public int state;

        public int getCouponAmount() {
            return couponAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderTxnId() {
            return orderTxnId;
        }

        /**
         * Returns text rather than the stored int, so getState and setState do not round-trip. For
         * example, state 10 yields "已失效", state 2 yields "已处理" and state 3 falls to "状态未知".
         */
        public String getState() {
            switch (state) {
                case 1:
                    return "处理中";
                case 2:
                    return "已处理";
                case 10:
                    return "已失效";
                default:
                    return "状态未知";
            }
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTxnId(int orderTxnId) {
            this.orderTxnId = orderTxnId;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
