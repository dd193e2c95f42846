/*
 * Holds profile and account values, which Gson fills from JSON and which can travel between
 * Android components as a Parcelable. writeToParcel writes eleven fields and the Parcel
 * constructor reads them back in exactly the same order, because Parcel values are positional.
 * Adding, removing or reordering a field means changing both methods at the same position.
 * Otherwise every later read shifts onto the wrong value or type.
 */
package com.yf.module_bean.agent.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgentFragmentMineBean implements Parcelable {
    /**
     * Gson reads this field from either the terPhone400 or the telePhone400 key and writes it as
     * terPhone400; if both keys appear, the later one in the JSON wins.
     */
    @SerializedName(alternate = "telePhone400", value = "terPhone400")
    public String terPhone400;  //代理商电话后宣扬
    /**
     * balance is a String while frozenAmount is an int, so any sum or comparison of the two needs
     * a parse elsewhere.
     */
    public String balance;  //账户余额
    public String agentName;  //代理商名字
    public String mobile;  //代理手机号
    public int authState;  //代理商实名认证状态
    public int bankState;  //代理商银行卡认证状态
    public String qrCode;  //当前邀请的二维码
    public int invitationCode;  //邀请码
    public int agreementState;  //是否电子签约
    public String signTime;  // 签约时间
    /**
     * Written and read last in the parcel order, after signTime.
     */
    public int frozenAmount;

    /**
     * Android locates this static field by the name CREATOR to rebuild instances; createFromParcel
     * just delegates to the Parcel constructor.
     */
    public static final Creator<AgentFragmentMineBean> CREATOR = new Creator<AgentFragmentMineBean>() {
        @Override
        public AgentFragmentMineBean createFromParcel(Parcel in) {
            return new AgentFragmentMineBean(in);
        }

        @Override
        public AgentFragmentMineBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new AgentFragmentMineBean[size];
        }
    };

    public String getAgentName() {
        return agentName;
    }

    public int getAgreementState() {
        return agreementState;
    }

    public int getAuthState() {
        return authState;
    }

    public String getBalance() {
        return balance;
    }

    public int getBankState() {
        return bankState;
    }

    public int getFrozenAmount() {
        return frozenAmount;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getTerPhone400() {
        return terPhone400;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }

    public void setFrozenAmount(int frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTerPhone400(String terPhone400) {
        this.terPhone400 = terPhone400;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: terPhone400, balance, agentName, mobile, authState, bankState, qrCode,
        // invitationCode, agreementState, signTime, frozenAmount; the constructor below must read
        // it identically.
        dest.writeString(this.terPhone400);
        dest.writeString(this.balance);
        dest.writeString(this.agentName);
        dest.writeString(this.mobile);
        dest.writeInt(this.authState);
        dest.writeInt(this.bankState);
        dest.writeString(this.qrCode);
        dest.writeInt(this.invitationCode);
        dest.writeInt(this.agreementState);
        dest.writeString(this.signTime);
        dest.writeInt(this.frozenAmount);
    }

    public AgentFragmentMineBean(Parcel in) {
        // Mirrors writeToParcel one for one; a read out of step, such as readInt where a string
        // was written, corrupts every value after it.
        this.terPhone400 = in.readString();
        this.balance = in.readString();
        this.agentName = in.readString();
        this.mobile = in.readString();
        this.authState = in.readInt();
        this.bankState = in.readInt();
        this.qrCode = in.readString();
        this.invitationCode = in.readInt();
        this.agreementState = in.readInt();
        this.signTime = in.readString();
        this.frozenAmount = in.readInt();
    }

    /**
     * Builds an empty object without a Parcel: the strings start null and the ints start at 0.
     */
    public AgentFragmentMineBean() {
    }
}
