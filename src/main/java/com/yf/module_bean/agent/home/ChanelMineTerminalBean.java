/*
 * Pairs a CallBackRecParBean under PARAM with a list of ChannelMineTerminalItemBean rows under
 * ROWS, and makes the pair Parcelable. PARAM is nested with writeParcelable and the rows are
 * written with writeList, and CREATOR rebuilds both from a Parcel.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChanelMineTerminalBean implements Parcelable {

    public CallBackRecParBean PARAM;
    public List<ChannelMineTerminalItemBean> ROWS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PARAM goes first and ROWS second; the Parcel constructor reads them in that same order.
        dest.writeParcelable(this.PARAM, flags);
        dest.writeList(this.ROWS);
    }

    public ChanelMineTerminalBean() {
    }

    public ChanelMineTerminalBean(Parcel in) {
        // The class loader lets readParcelable locate CallBackRecParBean's CREATOR when rebuilding
        // it.
        this.PARAM = in.readParcelable(CallBackRecParBean.class.getClassLoader());
        // A fresh ArrayList is created first because Parcel.readList adds into an existing list
        // rather than returning a new one.
        this.ROWS = new ArrayList<ChannelMineTerminalItemBean>();
        in.readList(this.ROWS, ChannelMineTerminalItemBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChanelMineTerminalBean> CREATOR = new Parcelable.Creator<ChanelMineTerminalBean>() {
        @Override
        public ChanelMineTerminalBean createFromParcel(Parcel source) {
            return new ChanelMineTerminalBean(source);
        }

        @Override
        public ChanelMineTerminalBean[] newArray(int size) {
            return new ChanelMineTerminalBean[size];
        }
    };
}
