/*
 * Carries agent deduction settings and moves them between Android components through Parcelable.
 * The Parcel constructor reads five strings, then state, then deductType, in exactly the order
 * writeToParcel writes them. Changing either side alone shifts every later value into the wrong
 * field.
 */
package com.yf.module_bean.agent.mine

import android.os.Parcel
import android.os.Parcelable

class AgentDeduct() : Parcelable {
    /**
     * 代理商抵扣设置
     */

    var state: Int? = 1
    var txnRate: String? = null
    var activationRate: String? = null
    var vipRate: String? = null
    var activityRate: String? = null
    var operationTime: String? = null
    var deductType: Int? = null


    constructor(parcel: Parcel) : this() {
        txnRate = parcel.readString()
        activationRate = parcel.readString()
        vipRate = parcel.readString()
        activityRate = parcel.readString()
        operationTime = parcel.readString()
        // A null stored by writeValue reads back as null and replaces the default of 1 set by the
        // no-arg constructor, so state can be null after a round trip.
        state = parcel.readValue(Int::class.java.classLoader) as? Int
        deductType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnRate)
        parcel.writeString(activationRate)
        parcel.writeString(vipRate)
        parcel.writeString(activityRate)
        parcel.writeString(operationTime)
        parcel.writeValue(state)
        parcel.writeValue(deductType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentDeduct> {
        override fun createFromParcel(parcel: Parcel): AgentDeduct {
            return AgentDeduct(parcel)
        }

        override fun newArray(size: Int): Array<AgentDeduct?> {
            return arrayOfNulls(size)
        }
    }

}
