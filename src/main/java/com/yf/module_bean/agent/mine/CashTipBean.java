/*
 * Carries five withdrawal-related amounts as strings, with plain accessors and a toString for
 * logging. No method computes actualAmount from amount, fee or taxation, so the values stay
 * exactly as they were set.
 */
package com.yf.module_bean.agent.mine;

/**
 * 代理商提现Bean 提示用
 */
public class CashTipBean {
    public String eachFee;
    public String taxation;
    public String fee;
    public String amount;
    public String actualAmount;

    @Override
    public String toString() {
        return "CashTipBean{" +
                "eachFee='" + eachFee + '\'' +
                ", taxation='" + taxation + '\'' +
                ", fee='" + fee + '\'' +
                ", amount='" + amount + '\'' +
                ", actualAmount='" + actualAmount + '\'' +
                '}';
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getEachFee() {
        return eachFee;
    }

    public String getFee() {
        return fee;
    }

    public String getTaxation() {
        return taxation;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEachFee(String eachFee) {
        this.eachFee = eachFee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setTaxation(String taxation) {
        this.taxation = taxation;
    }
}
