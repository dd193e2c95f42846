/*
 * Holds the bank name, logo URL and logo id returned for a card check. It has the same three
 * fields as BankNameLogoBean.Bank but does not implement Parcelable.
 */
package com.yf.module_bean.publicbean;

public class ValidateBankCardBean {

    public String bankName;
    public String bankLogUrl;
    public String bankLogId;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }

    public void setBankLogUrl(String bankLogUrl) {
        this.bankLogUrl = bankLogUrl;
    }

    public String getBankLogId() {
        return bankLogId;
    }

    public void setBankLogId(String bankLogId) {
        this.bankLogId = bankLogId;
    }
}
