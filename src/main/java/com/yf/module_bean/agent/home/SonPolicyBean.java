/*
 * Holds a policy id and name and passes them between Android components as a Parcelable. The int
 * id is written before the name, and the Parcel constructor reads them back in that order.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 总代政策
 */
public class SonPolicyBean implements Parcelable {

    /**
     * "agentId": 35,
     * "policyId": 125,
     * "policyName": "111"
     */

    public int policyId;
    public String policyName;

    /**
     * Android calls this factory to rebuild an instance from a Parcel or to allocate an array of
     * them.
     */
    public static final Parcelable.Creator<SonPolicyBean> CREATOR = new Parcelable.Creator<SonPolicyBean>() {
        @Override
        public SonPolicyBean createFromParcel(Parcel source) {
            return new SonPolicyBean(source);
        }

        @Override
        public SonPolicyBean[] newArray(int size) {
            return new SonPolicyBean[size];
        }
    };

    public SonPolicyBean() {
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first and the name second; the Parcel constructor depends on this order.
        dest.writeInt(this.policyId);
        dest.writeString(this.policyName);
    }

    /**
     * Reads the int then the string, mirroring writeToParcel.
     */
    public SonPolicyBean(Parcel in) {
        this.policyId = in.readInt();
        this.policyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
