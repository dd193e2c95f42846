/*
 * Innermost level of the loan tree: one term with its amount, remaining amount and written-off
 * amount. It is Parcelable so that LoanVosBean can write and read a typed list of these.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代理商-额度管理--资金回款--列表（新）
 */
public class LoanDetailVosBean  implements Parcelable {

    /**
     * "amount": 100000,
     * "remainAmount": 100000,
     * "writeoffAmount": 0,
     * "term": 1
     */

    public int amount;
    public int remainAmount;
    public int writeoffAmount;
    public int term;

    /**
     * LoanVosBean passes this factory to createTypedArrayList to rebuild its loanDetailVos list.
     */
    public static final Parcelable.Creator<LoanDetailVosBean> CREATOR = new Parcelable.Creator<LoanDetailVosBean>() {
        @Override
        public LoanDetailVosBean createFromParcel(Parcel source) {
            return new LoanDetailVosBean(source);
        }

        @Override
        public LoanDetailVosBean[] newArray(int size) {
            return new LoanDetailVosBean[size];
        }
    };

    public LoanDetailVosBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes term first, then amount, remainAmount and writeoffAmount, which is not the
        // declaration order. The Parcel constructor follows this same order.
        dest.writeInt(this.term);
        dest.writeInt(this.amount);
        dest.writeInt(this.remainAmount);
        dest.writeInt(this.writeoffAmount);
    }

    /**
     * Reads four ints in the order writeToParcel wrote them. Swapping two reads would silently
     * swap values, because every field is an int.
     */
    public LoanDetailVosBean(Parcel in) {
        this.term = in.readInt();
        this.amount = in.readInt();
        this.remainAmount = in.readInt();
        this.writeoffAmount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
