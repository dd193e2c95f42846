/*
 * Lets a nullable list of AgentDeduct records travel inside an Android Parcel. writeToParcel
 * writes the list as a typed list, and the Parcel constructor reads it back through
 * AgentDeduct.CREATOR, so the read has to mirror the write. The companion CREATOR is how the
 * platform rebuilds instances and arrays.
 */
package com.yf.module_bean.agent

import android.os.Parcel
import android.os.Parcelable

import com.yf.module_bean.agent.mine.AgentDeduct

class AgentDeductBean() : Parcelable {
    var agentDeductLogList: List<AgentDeduct>? = null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(agentDeductLogList)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null list written by writeTypedList comes back here as null rather than as an empty
        // list.
        agentDeductLogList = parcel.createTypedArrayList(
                AgentDeduct.CREATOR
        )
    }

    companion object CREATOR : Parcelable.Creator<AgentDeductBean>{
        override fun createFromParcel(parcel: Parcel): AgentDeductBean {
            return AgentDeductBean(parcel)
        }

        override fun newArray(size: Int): Array<AgentDeductBean?> {
            return arrayOfNulls(size)
        }

    }


}
