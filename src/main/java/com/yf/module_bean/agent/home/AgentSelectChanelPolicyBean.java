/*
 * Models a list of agents, each with a name and a list of policy terminals. Both nested types
 * implement IPickerViewData, so an Android-PickerView picker displays agentName for an agent and
 * showName for a terminal. Only PolicyTerminal is also Parcelable, so a single chosen terminal can
 * be passed between Android components. Agent and the outer class are not.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class AgentSelectChanelPolicyBean {


    public List<Agent> agentMap;

    public static class Agent implements IPickerViewData{

        public String agentId;
        public String agentName;
        public List<PolicyTerminal> policyList;

        @Override
        public String getPickerViewText() {
            return agentName;
        }
    }

    public static class PolicyTerminal implements IPickerViewData,Parcelable{

        public String endSn;
        public String posPriceMax;
        public String showName;
        public String name;
        public String startSn;
        public int policyId;
        public int total;

        @Override
        public String getPickerViewText() {
            return showName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in PolicyTerminal(Parcel): name, policyId,
            // total, startSn, endSn, posPriceMax. A Parcel carries no field names, so a field
            // added on one side only shifts every later value.
            dest.writeString(this.name);
            dest.writeInt(this.policyId);
            dest.writeInt(this.total);
            dest.writeString(this.startSn);
            dest.writeString(this.endSn);
            dest.writeString(this.posPriceMax);
        }

        /**
         * Kept explicitly because declaring the Parcel constructor removes the implicit
         * no-argument one.
         */
        public PolicyTerminal() {
        }

        public PolicyTerminal(Parcel in) {
            this.name = in.readString();
            this.policyId = in.readInt();
            this.total = in.readInt();
            this.startSn = in.readString();
            this.endSn = in.readString();
            this.posPriceMax = in.readString();
        }

        /**
         * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances; it
         * delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<PolicyTerminal> CREATOR = new Parcelable.Creator<PolicyTerminal>() {
            @Override
            public PolicyTerminal createFromParcel(Parcel source) {
                return new PolicyTerminal(source);
            }

            @Override
            public PolicyTerminal[] newArray(int size) {
                return new PolicyTerminal[size];
            }
        };
    }
}
