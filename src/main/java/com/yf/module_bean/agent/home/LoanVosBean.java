/*
 * Middle level of the loan tree: one order with its amount, remaining amount, written-off amount
 * and a list of per-term LoanDetailVosBean entries. It travels between Android components as a
 * Parcelable. When the list is parcelled, each term is serialized through LoanDetailVosBean's own
 * writeToParcel and rebuilt through its CREATOR, so both classes' orders must hold for a round
 * trip to succeed.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 代理商-额度管理--资金回款--列表（新）
 */
public class LoanVosBean implements Parcelable {

    /**
     * "orderNo": "2009141457121822014415000",
     * "amount": 100000,
     * "remainAmount": 100000,
     * "writeoffAmount": 0
     * "loanDetailVos":[]
     */

    public int amount;
    public int remainAmount;
    public int writeoffAmount;
    public String orderNo;
    /**
     * Declared as ArrayList rather than List so it matches createTypedArrayList, which returns an
     * ArrayList.
     */
    public ArrayList<LoanDetailVosBean> loanDetailVos;

    public static final Parcelable.Creator<LoanVosBean> CREATOR = new Parcelable.Creator<LoanVosBean>() {
        @Override
        public LoanVosBean createFromParcel(Parcel source) {
            return new LoanVosBean(source);
        }

        @Override
        public LoanVosBean[] newArray(int size) {
            return new LoanVosBean[size];
        }
    };

    public LoanVosBean() {
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this bean.
     */
    public ArrayList<LoanDetailVosBean> getLoanDetailVos() {
        return loanDetailVos;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getWriteoffAmount() {
        return writeoffAmount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setLoanDetailVos(ArrayList<LoanDetailVosBean> loanDetailVos) {
        this.loanDetailVos = loanDetailVos;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setWriteoffAmount(int writeoffAmount) {
        this.writeoffAmount = writeoffAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as orderNo, the three ints and the terms. The Parcel constructor must read them
        // in this same order.
        dest.writeString(this.orderNo);
        dest.writeInt(this.amount);
        dest.writeInt(this.remainAmount);
        dest.writeInt(this.writeoffAmount);
        // Android's typed-list write handles a null list by recording a null marker, which
        // createTypedArrayList turns back into null on the read side.
        dest.writeTypedList(this.loanDetailVos);
    }

    /**
     * Rebuilds the fields in write order. The nested list is created last with
     * LoanDetailVosBean.CREATOR, so each term is read with that class's own order.
     */
    public LoanVosBean(Parcel in) {
        this.orderNo = in.readString();
        this.amount = in.readInt();
        this.remainAmount = in.readInt();
        this.writeoffAmount = in.readInt();
        this.loanDetailVos = in.createTypedArrayList(LoanDetailVosBean.CREATOR);
    }
}
