package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds four int fields, M, N, T and TP, with accessors. It implements Parcelable, so it can be
 * written into and rebuilt from an Android Parcel, as ChanelMineTerminalBean does for its PARAM
 * field.
 */
public class CallBackRecParBean implements Parcelable {

    public int M;
    public int N;
    public int T;
    public int TP;

    public int getM() {
        return M;
    }

    public int getN() {
        return N;
    }

    public int getT() {
        return T;
    }

    public int getTP() {
        return TP;
    }

    public void setM(int M) {
        this.M = M;
    }

    public void setN(int N) {
        this.N = N;
    }

    public void setT(int T) {
        this.T = T;
    }

    public void setTP(int TP) {
        this.TP = TP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is T, TP, M, N, not declaration order, and CallBackRecParBean(Parcel) reads
        // in that same order. Swapping two lines on one side only would silently exchange values:
        // T written as 3 and TP as 7 would come back as T 7 and TP 3.
        dest.writeInt(this.T);
        dest.writeInt(this.TP);
        dest.writeInt(this.M);
        dest.writeInt(this.N);
    }

    /**
     * Kept explicitly because declaring the Parcel constructor removes the implicit no-argument
     * one.
     */
    public CallBackRecParBean() {
    }

    public CallBackRecParBean(Parcel in) {
        this.T = in.readInt();
        this.TP = in.readInt();
        this.M = in.readInt();
        this.N = in.readInt();
    }

    public static final Parcelable.Creator<CallBackRecParBean> CREATOR = new Parcelable.Creator<CallBackRecParBean>() {
        @Override
        public CallBackRecParBean createFromParcel(Parcel source) {
            return new CallBackRecParBean(source);
        }

        @Override
        public CallBackRecParBean[] newArray(int size) {
            return new CallBackRecParBean[size];
        }
    };
}
