/*
 * Carries the result of looking up a customer's bank cards by ID number, as a list of card
 * entries. Each entry exposes public fields whose names match the response keys, with matching
 * getters and setters. Fields the response may leave empty or send in varying shapes are typed
 * Object. Callers therefore have to check the runtime type before using them.
 */
package com.yf.module_bean.main.home;

import java.util.List;

/**
 *通用接口- 根据身份证号获取客户银行卡信息
 */
public class CommonSearchSettleCardBean {


    /**
     * Stays null if the response has no list, so callers must check for null before iterating.
     */
    public List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    /**
     * Static, so entries can be created without an enclosing CommonSearchSettleCardBean instance.
     */
    public static class BankListBean {

        /**
         * Both ids are ints; a value outside the int range cannot be held here.
         */
        public int bankCardId;
        public int customerId;
        public String account;
        /**
         * Object-typed fields hold whatever type the parser produced, or null. Check with
         * instanceof before casting.
         */
        public Object accountName;
        public Object bankMobile;
        /**
         * An int flag rather than a boolean; the values it takes are decided by the response, not
         * checked here.
         */
        public int isDefault;
        public Object bankAddress;
        public int type;
        public Object creator;
        public Object createTime;
        public Object operator;
        public Object operationTime;
        public Object state;
        public Object record;
        /**
         * bankName and bankLogUrl are the only string fields besides account, and are typed as
         * display-ready text.
         */
        public String bankName;
        public Object interbankNo;
        public String bankLogUrl;
        public Object bankbranchName;

        public int getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(int bankCardId) {
            this.bankCardId = bankCardId;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Returns an untyped value, so the caller decides how to interpret it.
         */
        public Object getAccountName() {
            return accountName;
        }

        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public Object getBankMobile() {
            return bankMobile;
        }

        public void setBankMobile(Object bankMobile) {
            this.bankMobile = bankMobile;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public Object getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(Object bankAddress) {
            this.bankAddress = bankAddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public Object getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(Object operationTime) {
            this.operationTime = operationTime;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getRecord() {
            return record;
        }

        public void setRecord(Object record) {
            this.record = record;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public Object getInterbankNo() {
            return interbankNo;
        }

        public void setInterbankNo(Object interbankNo) {
            this.interbankNo = interbankNo;
        }

        public String getBankLogUrl() {
            return bankLogUrl;
        }

        public void setBankLogUrl(String bankLogUrl) {
            this.bankLogUrl = bankLogUrl;
        }

        /**
         * Same as the other Object getters: may be null or any parsed type.
         */
        public Object getBankbranchName() {
            return bankbranchName;
        }

        public void setBankbranchName(Object bankbranchName) {
            this.bankbranchName = bankbranchName;
        }
    }
}
