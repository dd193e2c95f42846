/*
 * Holds one page of merchant rows plus a PageBean describing paging. Each CustomerListBean row
 * carries bind and activation codes, and it turns them into a display label and a display time.
 * The label and time methods read only those two codes and the stored time strings, so filling the
 * fields is the only setup they need.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class MerchantBean {

    /**
     * param : {"endRow":10,"isNextPage":0,"nextPage":1,"page":1,"startRow":1,"totalPage":1}
     * customerList : [{"ROW_ID":1,"activitionTime":"2019-09-20","actnState":10,"bindState":1,"bindTime":"20190903","txnRate":0.6,"txnFee":1,"sn":"39201806001","customerName":"测试测试","customerId":568}]
     */

    public PageBean param;
    /**
     * Rows for the current page only; paging state stays in param.
     */
    public List<CustomerListBean> customerList;

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public PageBean getParam() {
        return param;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    public void setParam(PageBean param) {
        this.param = param;
    }

    /**
     * One merchant row. Beyond the plain accessors, getStateFormat and getStateTime derive display
     * values from bindState and actnState.
     */
    public static class CustomerListBean {
        /**
         * ROW_ID : 1
         * activitionTime : 2019-09-20
         * actnState : 10
         * bindState : 1
         * bindTime : 20190903
         * txnRate : 0.6
         * txnFee : 1
         * sn : 39201806001
         * customerName : 测试测试
         * customerId : 568
         */

        public int ROW_ID;
        public String activitionTime;//激活时间
        public int actnState;//激活状态 1 是已绑定  2 激活中  10  已激活`
        public int bindState;//绑定状态 1 绑定 0
        public String bindTime;//绑定时间
        public String mobile;
        public String sn;
        public String customerName;
        public int customerId;
        /**
         * Here the fee is an int and the rate a double, while MerchantDetailBean keeps both as
         * strings.
         */
        public int txnFee;
        public double txnRate;

        public String getActivitionTime() {
            return activitionTime;
        }

        public int getActnState() {
            return actnState;
        }

        public int getBindState() {
            return bindState;
        }

        public String getBindTime() {
            return bindTime;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getROW_ID() {
            return ROW_ID;
        }

        public String getSn() {
            return sn;
        }

        public int getTxnFee() {
            return txnFee;
        }

        public double getTxnRate() {
            return txnRate;
        }

        public void setActivitionTime(String activitionTime) {
            this.activitionTime = activitionTime;
        }

        public void setActnState(int actnState) {
            this.actnState = actnState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setROW_ID(int ROW_ID) {
            this.ROW_ID = ROW_ID;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTxnFee(int txnFee) {
            this.txnFee = txnFee;
        }

        public void setTxnRate(double txnRate) {
            this.txnRate = txnRate;
        }

        /**
         * Picks a label from the two codes. bindState 1 with actnState 1, 2 or 10 gives the bound,
         * activating or activated label. For example bindState 1 and actnState 10 returns the
         * activated label.
         */
        public String getStateFormat() {
            if (bindState == 1){
                if (actnState == 1){
                    return "已绑定";
                }else if (actnState == 2){
                    return "激活中";
                }else if (actnState == 10){
                    return "已激活";
                }
            }else {
                return "未绑定";
            }
            // Reached only when bindState is 1 but actnState is not 1, 2 or 10, for example 5; the
            // label is then empty.
            return "";
        }

        /**
         * 获取 状态时间
         * @return
         */
        public String getStateTime(){
            // Activation is checked first, so actnState 10 returns activitionTime even when
            // bindState is 0. With bindState 1 and actnState 2 the bind time is returned instead.
            if (actnState == 10){
                return activitionTime;
            }else if (bindState == 1){
                return bindTime;
            }
            // Neither activated nor bound gives an empty string; a stored null time is returned as
            // null, not replaced.
            return "";
        }
    }
}
