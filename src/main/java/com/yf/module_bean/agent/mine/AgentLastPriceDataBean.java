/*
 * Holds a rate string together with two typed lists, and passes between Android components as a
 * Parcelable. The only declared constructor takes a Parcel. writeToParcel and that constructor use
 * the same order of three fields.
 */
package com.yf.module_bean.agent.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *  代理商产品最后信息Bean
 */
public class AgentLastPriceDataBean implements Parcelable {

    /**
     * Kept as a string; no numeric parsing or range check is done here.
     */
    public String qrCodeRate;

    /**
     * Both list element types must be Parcelable and expose a CREATOR, because the lists go
     * through writeTypedList and createTypedArrayList.
     */
    public List<MyLastPriceItemBean> policyList;
    public List<AgentDeduct> agentDeductList;

    /**
     * Reads qrCodeRate, policyList and then agentDeductList, matching writeToParcel. A list written
     * as null comes back as null rather than empty.
     */
    public AgentLastPriceDataBean(Parcel in) {
        qrCodeRate = in.readString();
        policyList = in.createTypedArrayList(MyLastPriceItemBean.CREATOR);
        agentDeductList = in.createTypedArrayList(AgentDeduct.CREATOR);
    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<AgentLastPriceDataBean> CREATOR = new Creator<AgentLastPriceDataBean>() {
        @Override
        public AgentLastPriceDataBean createFromParcel(Parcel in) {
            return new AgentLastPriceDataBean(in);
        }

        @Override
        public AgentLastPriceDataBean[] newArray(int size) {
            return new AgentLastPriceDataBean[size];
        }
    };

    public List<MyLastPriceItemBean> getPolicyList() {
        return policyList;
    }

    public List<AgentDeduct> getAgentDeductList() {
        return agentDeductList;
    }

    public String getQrCodeRate() {
        return qrCodeRate;
    }

    public void setPolicyList(List<MyLastPriceItemBean> policyList) {
        this.policyList = policyList;
    }

    public void setAgentDeductList(List<AgentDeduct> agentDeductList) {
        this.agentDeductList = agentDeductList;
    }

    public void setQrCodeRate(String qrCodeRate) {
        this.qrCodeRate = qrCodeRate;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Writes qrCodeRate and the two lists in the same order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrCodeRate);
        dest.writeTypedList(policyList);
        dest.writeTypedList(agentDeductList);
    }
}
