/*
 * Carries a PageBean under PARAM together with a list of Loan records. Each Loan is a static
 * nested Parcelable class holding names, times and state as strings, and amounts as longs. A
 * single record can therefore be put in a Bundle or Intent and rebuilt through CREATOR.
 * writeToParcel writes every one of Loan's thirteen fields, and the Loan(Parcel) constructor reads
 * them back in the same order.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentTerminalHKZYBean {

    /**
     * The field keeps its upper-case spelling, and getPARAM and setPARAM follow it, so callers
     * must use exactly that name.
     */
    public PageBean PARAM;
    public List<Loan> loanList;

    public List<Loan> getLoanList() {
        return loanList;
    }

    public PageBean getPARAM() {
        return PARAM;
    }

    public void setLoanList(List<Loan> loanList) {
        this.loanList = loanList;
    }

    public void setPARAM(PageBean PARAM) {
        this.PARAM = PARAM;
    }

    /**
     * Loan declares only the Parcel constructor, so Java code cannot create an empty Loan with new
     * Loan().
     */
    public static class Loan implements Parcelable {

        public String acceptTime;
        public String agentName;
        /**
         * amount, posAmount and termAmount are longs, written with writeLong and read with
         * readLong; num and term are ints, and the rest are strings.
         */
        public long amount;
        public String createTime;
        public String loanId;
        public int num;
        public String orderNo;
        public long posAmount;
        public String record;
        public String state;
        public int term;
        public long termAmount;
        public String toAgentName;

        /**
         * Static accessor returning the same CREATOR object declared at the end of the class.
         */
        public static Parcelable.Creator<Loan> getCREATOR() {
            return CREATOR;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAgentName() {
            return agentName;
        }

        public long getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLoanId() {
            return loanId;
        }

        public int getNum() {
            return num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getPosAmount() {
            return posAmount;
        }

        public String getRecord() {
            return record;
        }

        public String getState() {
            return state;
        }

        public int getTerm() {
            return term;
        }

        public long getTermAmount() {
            return termAmount;
        }

        public String getToAgentName() {
            return toAgentName;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPosAmount(long posAmount) {
            this.posAmount = posAmount;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public void setTermAmount(long termAmount) {
            this.termAmount = termAmount;
        }

        public void setToAgentName(String toAgentName) {
            this.toAgentName = toAgentName;
        }

        /**
         * Returns 0 because Loan holds no file descriptors that a Parcel would need to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: loanId, acceptTime, agentName, state, amount, num, posAmount, term,
            // termAmount, record, createTime, orderNo, toAgentName, mixing string, long and int
            // writes. Loan(Parcel) must read the same types in the same order, because a mismatch
            // misreads every later value.
            dest.writeString(this.loanId);
            dest.writeString(this.acceptTime);
            dest.writeString(this.agentName);
            dest.writeString(this.state);
            dest.writeLong(this.amount);
            dest.writeInt(this.num);
            dest.writeLong(this.posAmount);
            dest.writeInt(this.term);
            dest.writeLong(this.termAmount);
            dest.writeString(this.record);
            dest.writeString(this.createTime);
            dest.writeString(this.orderNo);
            dest.writeString(this.toAgentName);
        }

        /**
         * Mirrors writeToParcel step for step. Reading amount with readInt instead of readLong,
         * for example, would consume four of its eight bytes and shift num, posAmount and
         * everything after them.
         */
        public Loan(Parcel in) {
            this.loanId = in.readString();
            this.acceptTime = in.readString();
            this.agentName = in.readString();
            this.state = in.readString();
            this.amount = in.readLong();
            this.num = in.readInt();
            this.posAmount = in.readLong();
            this.term = in.readInt();
            this.termAmount = in.readLong();
            this.record = in.readString();
            this.createTime = in.readString();
            this.orderNo = in.readString();
            this.toAgentName = in.readString();
        }

        /**
         * Parcelable requires this public static CREATOR; newArray only allocates an array of the
         * requested size, with every slot null.
         */
        public static final Creator<Loan> CREATOR = new Creator<Loan>() {
            @Override
            public Loan createFromParcel(Parcel source) {
                return new Loan(source);
            }

            @Override
            public Loan[] newArray(int size) {
                return new Loan[size];
            }
        };
    }
}
