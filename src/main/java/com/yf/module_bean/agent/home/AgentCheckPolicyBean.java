/*
 * Models an agent's policy list as a two-level tree for an expandable list. Each PolicyItem is a
 * parent row whose sonList supplies its SonPolicy child rows. PolicyItem reports item type 0 and
 * SonPolicy reports 1, so a multi-type adapter can tell parents from children. isExpanded and
 * setExpanded keep the open or closed state in the isExpandable field. Both classes implement
 * Parcelable, so items can travel in a Bundle or Intent; each writes its fields and reads them
 * back in one fixed order.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AgentCheckPolicyBean {

    /**
     * The setter stores the passed list by reference with no copy, so later changes to that list
     * show through here.
     */
    public List<PolicyItem> policyList;

    public List<PolicyItem> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyItem> policyList) {
        this.policyList = policyList;
    }

    /**
     * PolicyItem is a parent row. Its children come from sonList, and its expanded state lives in
     * this object, so it is kept while the same instance is reused.
     */
    public static class PolicyItem implements MultiItemEntity,IExpandable,Parcelable{

        public int terminalNum;//设备数
        public int policyId;//政策编号
        public  int policyType;
        public String name;//政策名称
        public String startSn;//sn开始
        public String endSn;//sn结束
        public int total;
        /**
         * Starts false, so a new or parsed item is collapsed until setExpanded(true). The field
         * holds the current expanded state that isExpanded returns.
         */
        public boolean isExpandable=false;
        public List<SonPolicy> sonList;//子政策列表

        //是否为统分模式；0:否;1:是
        public int isFactoring;
        //是否为分期模式；0:否;1:是
        public int isBystages;


        /**
         * Sets eight fields but not isFactoring, isBystages or isExpandable, so those keep their
         * defaults of 0, 0 and false until set separately.
         */
        public PolicyItem(int terminalNum, int policyId, int policyType, String name, String startSn, String endSn, int total, List<SonPolicy> sonList) {
            this.terminalNum = terminalNum;
            this.policyId = policyId;
            this.name = name;
            this.startSn = startSn;
            this.endSn = endSn;
            this.total = total;
            this.sonList = sonList;
            this.policyType = policyType;
        }

        /**
         * Leaves every field at its default: numbers 0, strings and sonList null, isExpandable
         * false.
         */
        public PolicyItem() {
        }

        public String getEndSn() {
            return endSn;
        }

        public int getIsBystages() {
            return isBystages;
        }

        public int getIsFactoring() {
            return isFactoring;
        }

        public String getName() {
            return name;
        }

        public int getPolicyId() {
            return policyId;
        }

        public int getPolicyType() {
            return policyType;
        }

        public List<SonPolicy> getSonList() {
            return sonList;
        }

        public String getStartSn() {
            return startSn;
        }
        /**
         * Hands the adapter sonList itself, raw-typed. The rows shown on expand are exactly this
         * list, or null if sonList was never set.
         */
        @Override
        public List getSubItems() {
            return sonList;
        }

        public int getTerminalNum() {
            return terminalNum;
        }

        public int getTotal() {
            return total;
        }


        public void setEndSn(String endSn) {
            this.endSn = endSn;
        }



        public void setIsBystages(int isBystages) {
            this.isBystages = isBystages;
        }

        public void setIsFactoring(int isFactoring) {
            this.isFactoring = isFactoring;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPolicyId(int policyId) {
            this.policyId = policyId;
        }

        public void setPolicyType(int policyType) {
            this.policyType = policyType;
        }

        public void setSonList(List<SonPolicy> sonList) {
            this.sonList = sonList;
        }

        public void setStartSn(String startSn) {
            this.startSn = startSn;
        }

        public void setTerminalNum(int terminalNum) {
            this.terminalNum = terminalNum;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Type 0 marks a parent row and SonPolicy returns 1. These two values must stay distinct
         * for the adapter to pick different layouts.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public boolean isExpanded() {
            return isExpandable;
        }

        @Override
        public void setExpanded(boolean expanded) {
            isExpandable = expanded;
        }

        /**
         * Returns the constant -1 for every PolicyItem, whatever its data.
         */
        @Override
        public int getLevel() {
            return -1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is terminalNum, policyId, policyType, name, startSn, endSn, total, the
         * expanded flag as one byte, sonList, isFactoring, isBystages. A Parcel holds no field
         * names, so the Parcel constructor must read in exactly this order; any mismatch shifts
         * every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.terminalNum);
            dest.writeInt(this.policyId);
            dest.writeInt(this.policyType);
            dest.writeString(this.name);
            dest.writeString(this.startSn);
            dest.writeString(this.endSn);
            dest.writeInt(this.total);
            // The boolean goes out as one byte, 1 for expanded and 0 otherwise. It is read back as
            // true for any non-zero byte.
            dest.writeByte(this.isExpandable ? (byte) 1 : (byte) 0);
            // writeTypedList writes the size, then each SonPolicy through its own writeToParcel. A
            // null list is written as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(this.sonList);
            dest.writeInt(this.isFactoring);
            dest.writeInt(this.isBystages);
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. A new field must be added at
         * the same position in both methods.
         */
        public PolicyItem(Parcel in) {
            this.terminalNum = in.readInt();
            this.policyId = in.readInt();
            this.policyType = in.readInt();
            this.name = in.readString();
            this.startSn = in.readString();
            this.endSn = in.readString();
            this.total = in.readInt();
            this.isExpandable = in.readByte() != 0;
            // SonPolicy.CREATOR rebuilds each child, so the list comes back as a new ArrayList of
            // new SonPolicy objects.
            this.sonList = in.createTypedArrayList(SonPolicy.CREATOR);
            this.isFactoring = in.readInt();
            this.isBystages = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field by name when unparceling a PolicyItem.
         * createFromParcel defers to the Parcel constructor.
         */
        public static final Creator<PolicyItem> CREATOR = new Creator<PolicyItem>() {
            @Override
            public  PolicyItem createFromParcel(Parcel source) {
                return new  PolicyItem(source);
            }

            @Override
            public PolicyItem[] newArray(int size) {
                return new PolicyItem[size];
            }
        };


    }

    /**
     * SonPolicy is a child row with only a name and a policyId. It reports type 1 and does not
     * implement IExpandable, so it has no children of its own.
     */
    public static class SonPolicy implements MultiItemEntity,Parcelable{

        public String name;//政策名称
        public int policyId;//政策编号

        /**
         * Apart from the Parcel constructor this is the only constructor, so building one in code
         * needs both a name and an id.
         */
        public SonPolicy(String name, int policyId) {
            this.name = name;
            this.policyId = policyId;
        }



        @Override
        public int getItemType() {
            return 1;
        }

        public String getName() {
            return name;
        }

        public int getPolicyId() {
            return policyId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPolicyId(int policyId) {
            this.policyId = policyId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name then policyId; the Parcel constructor below reads them back in that same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.policyId);
        }

        public SonPolicy(Parcel in) {
            this.name = in.readString();
            this.policyId = in.readInt();
        }

        public static final Parcelable.Creator<SonPolicy> CREATOR = new Parcelable.Creator<SonPolicy>() {
            @Override
            public SonPolicy createFromParcel(Parcel source) {
                return new SonPolicy(source);
            }

            @Override
            public SonPolicy[] newArray(int size) {
                return new SonPolicy[size];
            }
        };
    }
}
