/*
 * Models one page of agent channels as a PageBean, a count and a list of Chanel entries. Each
 * Chanel carries one agent's identity, state, counts, total and four rates. It implements
 * Parcelable, so a list item can be passed between Android components. Its Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and Android rebuilds instances
 * through CREATOR.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentChanelManageBean {

    public PageBean PARAM;
    /**
     * The entries are Parcelable, so each one can be placed in an Intent or a Bundle.
     */
    public List<Chanel> agentList;
    /**
     * Set separately from agentList; nothing here keeps it equal to the list size.
     */
    public int count;

    public List<Chanel> getAgentList() {
        return agentList;
    }

    public int getCount() {
        return count;
    }

    public PageBean getPARAM() {
        return PARAM;
    }

    public void setAgentList(List<Chanel> agentList) {
        this.agentList = agentList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPARAM(PageBean PARAM) {
        this.PARAM = PARAM;
    }

    /**
     * Static, unlike the row classes of the other beans, so it can be created without an enclosing
     * AgentChanelManageBean.
     */
    public static  class   Chanel  implements Parcelable {

        public int actNum;

        public int getActNum() {
            return actNum;
        }

        public void setActNum(int actNum) {
            this.actNum = actNum;
        }

        public double activationRate; //激活扣率

        public double getActivationRate() {
            return activationRate;
        }

        public void setActivationRate(double activationRate) {
            this.activationRate = activationRate;
        }

        public double activityRate;//活动扣率

        public double getActivityRate() {
            return activityRate;
        }

        public void setActivityRate(double activityRate) {
            this.activityRate = activityRate;
        }

        public int agentId; //代理商id

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int agentLevel;//代理商级别

        public int getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(int agentLevel) {
            this.agentLevel = agentLevel;
        }

        public String agentName;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }


        public int authState;//实名认证状态

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int channelAmount;//渠道数量

        public int getChannelAmount() {
            return channelAmount;
        }

        public void setChannelAmount(int channelAmount) {
            this.channelAmount = channelAmount;
        }

        public String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * An int flag, while isPolicy below is a string; each is parceled with its own type.
         */
        public int isDeduct;

        public int getIsDeduct() {
            return isDeduct;
        }

        public void setIsDeduct(int isDeduct) {
            this.isDeduct = isDeduct;
        }

        public String isPolicy;

        public String getIsPolicy() {
            return isPolicy;
        }

        public void setIsPolicy(String isPolicy) {
            this.isPolicy = isPolicy;
        }

        public String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPosNum() {
            return posNum;
        }

        public void setPosNum(int posNum) {
            this.posNum = posNum;
        }

        /**
         * Declared after its accessors, but it is still part of the parcel and is written fifth,
         * after mobile.
         */
        public int posNum;//pos台数

        public String realName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Kept as a string in memory and in the parcel, so its decimal text comes back from a
         * parcel round trip unchanged.
         */
        public String  sumAmount;//渠道总额

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public double txnRate;//交易扣率

        public double getTxnRate() {
            return txnRate;
        }

        public void setTxnRate(double txnRate) {
            this.txnRate = txnRate;
        }

        public double vipRate;//vip扣率

        public double getVipRate() {
            return vipRate;
        }

        public void setVipRate(double vipRate) {
            this.vipRate = vipRate;
        }


        /**
         * Reads in write order, not declaration order: isDeduct, agentId, createTime, mobile,
         * posNum and so on. The four doubles come back as txnRate, activationRate, vipRate,
         * activityRate. Swapping two of those reads still compiles and runs but silently exchanges
         * the rates, so a txnRate of 0.6 and an activationRate of 0.5 would trade places.
         */
        public Chanel(Parcel in) {
            isDeduct = in.readInt();
            agentId = in.readInt();
            createTime = in.readString();
            mobile = in.readString();
            posNum = in.readInt();
            realName = in.readString();
            sumAmount = in.readString();
            actNum = in.readInt();
            isPolicy = in.readString();
            agentName = in.readString();
            authState = in.readInt();
            txnRate = in.readDouble();
            activationRate = in.readDouble();
            vipRate = in.readDouble();
            activityRate = in.readDouble();
            state = in.readInt();
            channelAmount = in.readInt();
            agentLevel = in.readInt();
        }

        /**
         * Android looks up this public static field by name to recreate Chanel objects, and
         * createFromParcel hands the Parcel to the constructor.
         */
        public static final Creator<Chanel> CREATOR = new Creator<Chanel>() {
            @Override
            public Chanel createFromParcel(Parcel in) {
                return new Chanel(in);
            }

            // Returns an array of the given size whose entries are all null.
            @Override
            public Chanel[] newArray(int size) {
                return new Chanel[size];
            }
        };

        public static Creator<Chanel> getCREATOR() {
            return CREATOR;
        }

        /**
         * Returning 0 declares that the parceled contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A new field must be written here and read in the constructor at the same position. A
         * mismatch makes every later read pick up another field's data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Strings may be null; writeString and readString carry a null through the parcel.
            dest.writeInt(isDeduct);
            dest.writeInt(agentId);
            dest.writeString(createTime);
            dest.writeString(mobile);
            dest.writeInt(posNum);
            dest.writeString(realName);
            dest.writeString(sumAmount);
            dest.writeInt(actNum);
            dest.writeString(isPolicy);
            dest.writeString(agentName);
            dest.writeInt(authState);
            dest.writeDouble(txnRate);
            dest.writeDouble(activationRate);
            dest.writeDouble(vipRate);
            dest.writeDouble(activityRate);
            dest.writeInt(state);
            dest.writeInt(channelAmount);
            dest.writeInt(agentLevel);
        }
    }
}
