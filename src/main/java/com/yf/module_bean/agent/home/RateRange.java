/*
 * Holds a minimum and maximum rate as strings and passes them between Android components as a
 * Parcelable. Writing and reading both go min first, then max.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

public class RateRange implements Parcelable {

    /**
     * qrRateMin : 0.6
     * qrRateMax : 4
     */

    public String qrRateMin;
    public String qrRateMax;

    /**
     * Factory Android uses to rebuild a RateRange from a Parcel or to size an array of them.
     */
    public static final Creator<RateRange> CREATOR = new Creator<RateRange>() {
        @Override
        public RateRange createFromParcel(Parcel source) {
            return new RateRange(source);
        }

        @Override
        public RateRange[] newArray(int size) {
            return new RateRange[size];
        }
    };

    /**
     * Reads min then max, matching writeToParcel; swapping them would silently invert the range,
     * because both are strings.
     */
    public RateRange(Parcel in) {
        this.qrRateMin = in.readString();
        this.qrRateMax = in.readString();
    }

    /**
     * There is no no-argument constructor, so code building one directly must supply both bounds.
     * Nothing checks that min is not above max.
     */
    public RateRange(String qrRateMin, String qrRateMax) {
        this.qrRateMin = qrRateMin;
        this.qrRateMax = qrRateMax;
    }

    public String getQrRateMax() {
        return qrRateMax;
    }

    public String getQrRateMin() {
        return qrRateMin;
    }

    public void setQrRateMax(String qrRateMax) {
        this.qrRateMax = qrRateMax;
    }

    public void setQrRateMin(String qrRateMin) {
        this.qrRateMin = qrRateMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qrRateMin);
        dest.writeString(this.qrRateMax);
    }
}
