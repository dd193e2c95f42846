/*
 * Holds one terminal row (serial number, owning merchant, policy, sub-policy and a numeric state)
 * and can be passed between Android components as a Parcelable. The fields are written to the
 * parcel and read back by the Parcel constructor in the same fixed order.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelMineTerminalItemBean implements Parcelable {

    /**
     *  "sn":"99KW11135634567",
     *         "customerName":"",
     *         "subPolName":"",
     *         "policyName":"系统政策666",
     *         "state":1
     */
    /**
     * 机具SN号
     */
    public String sn;//机具SN号
    /**
     * 归属商户名称
     */
    public String customerName;//归属商户名称
    /**
     * 子政策名称
     */
    public String subPolName;//子政策名称
    /**
     * 机具所属政策
     */
    public String policyName;//机具所属政策
    /**
     * 状态  1已绑定  2激活中  10已激活
     */
    public int state;//状态  1已绑定  2激活中  10已激活

    /**
     * Android uses this factory to rebuild instances from a Parcel, and to size arrays when a list
     * or array of these items is unparcelled.
     */
    public static final Creator<ChannelMineTerminalItemBean> CREATOR = new Creator<ChannelMineTerminalItemBean>() {
        @Override
        public ChannelMineTerminalItemBean createFromParcel(Parcel source) {
            return new ChannelMineTerminalItemBean(source);
        }

        @Override
        public ChannelMineTerminalItemBean[] newArray(int size) {
            return new ChannelMineTerminalItemBean[size];
        }
    };

    /**
     * Empty constructor so instances can be created first and their public fields filled in
     * afterwards.
     */
    public ChannelMineTerminalItemBean() {
    }

    /**
     * Order on the wire is sn, customerName, policyName, state, subPolName, so subPolName goes
     * last even though it is declared earlier. Moving any write without the matching read below
     * shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeString(this.customerName);
        dest.writeString(this.policyName);
        dest.writeInt(this.state);
        dest.writeString(this.subPolName);
    }

    /**
     * Must read in exactly the order writeToParcel wrote: three strings, then the int state, then
     * subPolName.
     */
    public ChannelMineTerminalItemBean(Parcel in) {
        this.sn = in.readString();
        this.customerName = in.readString();
        this.policyName = in.readString();
        this.state = in.readInt();
        this.subPolName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
