/*
 * Carries one policy's agent pricing and passes it between Android components via Parcelable. The
 * Parcel constructor reads four strings, two Ints, then policyName, in the same order
 * writeToParcel writes them.
 */
package com.yf.module_bean.agent.mine

import android.os.Parcel
import android.os.Parcelable

class MyLastPriceItemBean() : Parcelable{
    /**agentRate	代理商费率
    isBystages	是否分期
    policyId	政策Id
     */
    var name:String? = null
    var agentRate:String?=null
    var agentFee:String?=null
    var adolesceRate:String?=null
    var isBystages: Int = 0
    var policyId: Int = 0
    var policyName: String? = null
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        agentRate = parcel.readString()
        agentFee = parcel.readString()
        adolesceRate = parcel.readString()
        // readInt and writeInt carry non-null Ints, so isBystages and policyId default to 0 and
        // cannot hold null the way the string fields can.
        isBystages = parcel.readInt()
        policyId = parcel.readInt()
        policyName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(agentRate)
        parcel.writeString(agentFee)
        parcel.writeString(adolesceRate)
        parcel.writeInt(isBystages)
        parcel.writeInt(policyId)
        parcel.writeString(policyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyLastPriceItemBean> {
        override fun createFromParcel(parcel: Parcel): MyLastPriceItemBean {
            return MyLastPriceItemBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<MyLastPriceItemBean?> {
            return arrayOfNulls(size)
        }
    }


}
