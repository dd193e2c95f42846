/*
 * Carries two string values and a list of loan records, and makes the whole structure Parcelable
 * so Android can pass it between components or processes. The outer writeToParcel writes M, N and
 * then the list. The Parcel constructor reads them back in exactly that order. Each list element
 * is written by LoanListBean.writeToParcel and rebuilt through LoanListBean.CREATOR, which handles
 * its twenty-one fields the same way. All fields are public and also have getters and setters, so
 * callers can fill them either way before parcelling.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgentLoanBean implements Parcelable {

    public String M;
    public String N;
    /**
     * Written with writeTypedList and read with createTypedArrayList. A null list goes in as a
     * negative length and comes back as null rather than empty. A non-null list comes back as a
     * new ArrayList, so the receiver never shares the sender's list object.
     */
    public List<LoanListBean> loanList;

    /**
     * Returns the stored reference itself. A caller that modifies the returned list changes this
     * bean, and the change is parcelled on the next writeToParcel.
     */
    public List<LoanListBean> getLoanList() {
        return loanList;
    }

    public String getM() {
        return M;
    }

    public String getN() {
        return N;
    }

    public void setLoanList(List<LoanListBean> loanList) {
        this.loanList = loanList;
    }

    public void setM(String m) {
        M = m;
    }


    public void setN(String n) {
        N = n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.M);
        parcel.writeString(this.N);
        parcel.writeTypedList(this.loanList);
    }
    /**
     * Must be given a Parcel positioned at the start of data written by writeToParcel. It consumes
     * exactly the bytes of this object, including the nested list, leaving the parcel at the next
     * value.
     */
    public AgentLoanBean(Parcel in) {
        this.M = in.readString();
        this.N = in.readString();
        this.loanList = in.createTypedArrayList(LoanListBean.CREATOR);
    }

    /**
     * Android's Parcel code finds this static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array whose slots are
     * all null.
     */
    public static final Creator<AgentLoanBean> CREATOR = new Creator<AgentLoanBean>() {
        @Override
        public AgentLoanBean createFromParcel(Parcel parcel) {
            return new AgentLoanBean(parcel);
        }

        @Override
        public AgentLoanBean[] newArray(int size) {
            return new AgentLoanBean[size];
        }
    };




    /**
     * One loan record in loanList. It is Parcelable on its own, so a single record can also be
     * passed without the outer bean.
     */
    public static class LoanListBean implements Parcelable {

        public int loanId;
        public int policyId;
        public String policyName;
        public int agentId;
        public String agentName;
        public int toAgentId;
        public String toAgentName;
        public String code;
        public long price;
        public int num;
        public int term;
        public long termAmount;
        /**
         * Unlike the long fields termAmount, firstAmount, dealAmount, remainAmount, deductAmount
         * and writeOffAmount, amount is a String. It crosses the parcel with writeString, may be
         * null, and needs parsing before any arithmetic.
         */
        public String amount;
        public long firstAmount;
        public long dealAmount;
        public long remainAmount;
        public String acceptTime;
        public int state;
        public long deductAmount;
        public long writeOffAmount;
        public String createTime;

        public int getLoanId() {
            return loanId;
        }

        public int getPolicyId() {
            return policyId;
        }

        public String getPolicyName() {
            return policyName;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getToAgentId() {
            return toAgentId;
        }

        public String getToAgentName() {
            return toAgentName;
        }

        public String getCode() {
            return code;
        }

        public long getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getTerm() {
            return term;
        }

        public long getTermAmount() {
            return termAmount;
        }

        public String getAmount() {
            return amount;
        }

        public long getFirstAmount() {
            return firstAmount;
        }

        public long getDealAmount() {
            return dealAmount;
        }

        public long getRemainAmount() {
            return remainAmount;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public int getState() {
            return state;
        }

        public long getDeductAmount() {
            return deductAmount;
        }

        public long getWriteOffAmount() {
            return writeOffAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setPolicyId(int policyId) {
            this.policyId = policyId;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setToAgentId(int toAgentId) {
            this.toAgentId = toAgentId;
        }

        public void setToAgentName(String toAgentName) {
            this.toAgentName = toAgentName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public void setTermAmount(long termAmount) {
            this.termAmount = termAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFirstAmount(long firstAmount) {
            this.firstAmount = firstAmount;
        }

        public void setDealAmount(long dealAmount) {
            this.dealAmount = dealAmount;
        }

        public void setRemainAmount(long remainAmount) {
            this.remainAmount = remainAmount;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setDeductAmount(long deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setWriteOffAmount(long writeOffAmount) {
            this.writeOffAmount = writeOffAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {

            parcel.writeInt(this.loanId);
            parcel.writeInt(this.policyId);
            parcel.writeString(this.policyName);
            parcel.writeInt(this.agentId);
            parcel.writeString(this.agentName);
            parcel.writeInt(this.toAgentId);
            parcel.writeString(this.toAgentName);
            parcel.writeString(this.code);
            parcel.writeLong(this.price);
            parcel.writeInt(this.num);
            parcel.writeInt(this.term);
            parcel.writeLong(this.termAmount);
            parcel.writeString(this.amount);
            parcel.writeLong(this.firstAmount);
            parcel.writeLong(this.dealAmount);
            parcel.writeLong(this.remainAmount);
            parcel.writeString(this.acceptTime);
            parcel.writeInt(this.state);
            parcel.writeLong(this.deductAmount);
            parcel.writeLong(this.writeOffAmount);
            parcel.writeString(this.createTime);
        }

        /**
         * Mirrors writeToParcel field for field. For example, loanId and policyId are read with
         * readInt before policyName with readString, because that is the sequence they were
         * written in.
         */
        public LoanListBean(Parcel parcel) {
            loanId = parcel.readInt();
            policyId = parcel.readInt();
            policyName = parcel.readString();
            agentId = parcel.readInt();
            agentName = parcel.readString();
            toAgentId = parcel.readInt();
            toAgentName = parcel.readString();
            code = parcel.readString();
            price = parcel.readLong();
            num = parcel.readInt();
            term = parcel.readInt();
            termAmount = parcel.readLong();
            amount = parcel.readString();
            firstAmount = parcel.readLong();
            dealAmount = parcel.readLong();
            remainAmount = parcel.readLong();
            acceptTime = parcel.readString();
            state = parcel.readInt();
            deductAmount = parcel.readLong();
            writeOffAmount = parcel.readLong();
            createTime = parcel.readString();
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each element of
         * loanList. Its name must stay CREATOR for the Parcel machinery to find it.
         */
        public static final Creator<LoanListBean> CREATOR = new Creator<LoanListBean>() {
            @Override
            public LoanListBean createFromParcel(Parcel parcel) {
                return new LoanListBean(parcel);
            }

            @Override
            public LoanListBean[] newArray(int size) {
                return new LoanListBean[size];
            }
        };
    }


}
