/*
 * Holds the header data for a merchant user's "mine" page: name, mobile, several int status codes,
 * pending income, a VIP flag, a service phone, an insurance flag and a sign time. The public
 * fields are filled by name from the response, and Gson annotations control how the phone key
 * maps. The class implements Parcelable so an instance can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * the parcel stores bare values with no keys.
 */
package com.yf.module_bean.generaluser.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @func  商家用户-》我的--》头布局数据实体类
 */
public class FragUserMineBean implements Parcelable {
    public String realName,mobile;//名字、手机号字段
    public int authState,bindState,bankState,examineState,agreementState;//认证状态、绑定状态、是否有银行卡、审核状态、银行卡协议认证状态
    public double pendIncome;//待结算收入
    public boolean isVip;
    /**
     * Gson reads the phone from either key "telePhone400" or "terPhone400". When serializing, it
     * always writes "telePhone400".
     */
    @SerializedName(value = "telePhone400", alternate = "terPhone400")
    public String telePhone400;//客服电话
    /**
     * Boxed so a missing value stays null instead of defaulting to false. It is parcelled with
     * writeValue and readValue, which keep the null.
     */
    public Boolean isInsuranceBlack;
    public String signTime;

    public int getAgreementState() {
        return agreementState;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    /**
     * May return null, so assigning the result straight to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getInsuranceBlack() {
        return isInsuranceBlack;
    }

    public void setInsuranceBlack(Boolean insuranceBlack) {
        isInsuranceBlack = insuranceBlack;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public double getPendIncome() {
        return pendIncome;
    }

    public void setPendIncome(double pendIncome) {
        this.pendIncome = pendIncome;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getTelePhone400() {
        return telePhone400;
    }

    public void setTelePhone400(String telePhone400) {
        this.telePhone400 = telePhone400;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public int getBankState() {
        return bankState;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }

    public int getExamineState() {
        return examineState;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    /**
     * The no-argument constructor leaves ints at 0, pendIncome at 0.0, isVip false, and the
     * strings and isInsuranceBlack null.
     */
    public FragUserMineBean() {
    }

    /**
     * Android looks up this static field to rebuild instances. Single objects go through the
     * Parcel constructor, and arrays are allocated empty.
     */
    public static final Parcelable.Creator<FragUserMineBean> CREATOR = new Parcelable.Creator<FragUserMineBean>() {

        @Override
        public FragUserMineBean createFromParcel(Parcel source) {
            return new FragUserMineBean(source);
        }

        @Override
        public FragUserMineBean[] newArray(int size) {
            return new FragUserMineBean[size];
        }

    };

    /**
     * Reads must mirror writeToParcel one to one. If, for example, signTime were read before
     * agreementState, the int would be consumed as a string and every later value would shift.
     */
    public FragUserMineBean(Parcel source) {
        realName = source.readString();
        mobile = source.readString();
        authState = source.readInt();
        pendIncome = source.readDouble();
        telePhone400 = source.readString();
        // Any nonzero byte reads as true. writeToParcel only ever emits 1 or 0.
        isVip = source.readByte()!=0;
        bindState = source.readInt();
        bankState = source.readInt();
        examineState = source.readInt();
        agreementState = source.readInt();
        signTime = source.readString();
        // readValue returns whatever writeValue stored, including null, so the field can come back
        // null.
        isInsuranceBlack = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeInt(authState);
        dest.writeDouble(pendIncome);
        dest.writeString(telePhone400);
        // Parcel has no boolean-per-field writer used here, so the flag travels as one byte: 1 for
        // true, 0 for false.
        dest.writeByte((byte) (isVip?1:0));
        dest.writeInt(bindState);
        dest.writeInt(bankState);
        dest.writeInt(examineState);
        dest.writeInt(agreementState);
        dest.writeString(signTime);
        // writeValue stores a type tag before the value, which is what lets a null Boolean survive
        // the round trip.
        dest.writeValue(isInsuranceBlack);
    }
}
