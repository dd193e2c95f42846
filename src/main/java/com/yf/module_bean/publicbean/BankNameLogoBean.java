/*
 * Wraps a list of Bank entries, each with an id, a name and a logo URL, and lets one Bank travel
 * through an Android Parcel.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankNameLogoBean {

    /**
     * The JSON key is the field name bankLogList, even though the accessors are named getBanks and
     * setBanks.
     */
    public List<Bank> bankLogList;

    public List<Bank> getBanks() {
        return bankLogList;
    }

    public void setBanks(List<Bank> banks) {
        this.bankLogList = banks;
    }

    public static class Bank implements Parcelable {

        /**
         * Android uses this to rebuild Bank objects from a Parcel and to size arrays of them.
         */
        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel parcel) {
                return new Bank(parcel);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };

        public String bankLogId;
        public String bankName;
        public String bankLogUrl;

        /**
         * Reads the three strings in the same order writeToParcel writes them (id, name, URL);
         * changing one order without the other puts values into the wrong fields.
         */
        public Bank(Parcel parcel) {
            bankLogId = parcel.readString();
            bankName = parcel.readString();
            bankLogUrl = parcel.readString();
        }

        public String getBankLogId() {
            return bankLogId;
        }

        public void setBankLogId(String bankLogId) {
            this.bankLogId = bankLogId;
        }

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

        /**
         * Returns 0 because a Bank holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(bankLogId);
            parcel.writeString(bankName);
            parcel.writeString(bankLogUrl);
        }
    }
}
