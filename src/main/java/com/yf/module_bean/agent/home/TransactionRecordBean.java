/*
 * Holds the server's transaction list as public fields with getters, and lets one order travel
 * inside an Intent as a Parcelable. writeToParcel and the Parcel constructor follow the same field
 * order, so any field added or moved must change in both. insuranceRetStatus is a boxed Integer
 * and goes through writeValue/readValue, so a null survives the trip. A plain writeInt could not
 * carry that null.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's transactions, newest first. Amounts are in fen; insuranceRetAmount and
 * insuranceRetStatus are null for an order without the delay service.
 */
public class TransactionRecordBean {

    /**
     * No default list is set, so this stays null until something assigns it.
     */
    public List<OrderInfo> orderList;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order; it goes to the detail screen as the Parcelable extra OrderRecord.
     */
    public static class OrderInfo implements Parcelable {
        /**
         * For example, 12345 here is 123.45 yuan. sumTxnFee uses the same unit.
         */
        public long txnAmount;
        public int txnState;
        public String txnType;
        public String createTime;
        public String operationTime;
        public String filterPayeeCardId;
        public String payeeMobile;
        public long sumTxnFee;
        public String txnShortCardNo;
        public String insuranceRetAmount;
        /**
         * Boxed so that null (no delay service) stays apart from a real status of 0.
         */
        public Integer insuranceRetStatus;
        public String orderNo;

        public long getTxnAmount() {
            return txnAmount;
        }

        public int getTxnState() {
            return txnState;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getFilterPayeeCardId() {
            return filterPayeeCardId;
        }

        public String getPayeeMobile() {
            return payeeMobile;
        }

        public long getSumTxnFee() {
            return sumTxnFee;
        }

        public String getTxnShortCardNo() {
            return txnShortCardNo;
        }

        public String getInsuranceRetAmount() {
            return insuranceRetAmount;
        }

        public Integer getInsuranceRetStatus() {
            return insuranceRetStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        @Override
        public int describeContents() {
            // 0 because the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Each write here pairs with the read on the same field in the Parcel constructor.
            // Moving one line shifts every later field, so reads return wrong values or fail.
            parcel.writeLong(txnAmount);
            parcel.writeInt(txnState);
            parcel.writeString(txnType);
            parcel.writeString(createTime);
            parcel.writeString(operationTime);
            parcel.writeString(filterPayeeCardId);
            parcel.writeString(payeeMobile);
            parcel.writeLong(sumTxnFee);
            parcel.writeString(txnShortCardNo);
            parcel.writeString(insuranceRetAmount);
            // writeValue stores a type tag before the value, so a null status is written and read
            // back as null. writeInt would need a number.
            parcel.writeValue(insuranceRetStatus);
            parcel.writeString(orderNo);
        }

        /**
         * Java gives no implicit no-argument constructor once the Parcel constructor exists, so
         * code that builds an order field by field needs this one.
         */
        public OrderInfo() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them.
         */
        public OrderInfo(Parcel in) {
            txnAmount = in.readLong();
            txnState = in.readInt();
            txnType = in.readString();
            createTime = in.readString();
            operationTime = in.readString();
            filterPayeeCardId = in.readString();
            payeeMobile = in.readString();
            sumTxnFee = in.readLong();
            txnShortCardNo = in.readString();
            insuranceRetAmount = in.readString();
            // readValue returns the boxed Integer, or null when null was written.
            insuranceRetStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            orderNo = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild an OrderInfo from the
         * Intent extra. Renaming or removing it breaks reading the extra.
         */
        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel parcel) {
                return new OrderInfo(parcel);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };
    }
}
