/*
 * Holds an authentication application's state and parcels it through a custom Parceler. With
 * @Parcelize, the generated writeToParcel delegates to the companion's write, and the generated
 * CREATOR delegates to create, which calls the Parcel constructor. Ten values cross the parcel:
 * the nested KHApplyBean first, then strings and boxed Ints in a fixed sequence. Any added,
 * removed or moved field must be changed in both write and the constructor, or every later field
 * reads the wrong bytes.
 */
package com.yf.module_bean.agent.mine

import android.os.Parcel
import android.os.Parcelable
import com.yf.module_bean.agent.sale.KHApplyBean
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class AuthenticationBean() : Parcelable {
    var applyInfo:KHApplyBean?=null
    var remarkNode: String? = null
    var applyType: Int? = null
    var pdfUrl:String?=null

    var confirmApplyInfo:Int?=null
    var enterpriceAuth:Int?=null
    var signProLetter:Int?=null
    var settlerMentInfo:Int?=null
    var signAgree:Int?=null
    var signProLetterUrl:String?=null

    /**
     * Reads in the same order that write below uses.
     */
    constructor(parcel: Parcel) : this() {
        // KHApplyBean's class loader is passed so the nested Parcelable can be instantiated; a
        // null written by writeParcelable comes back as null.
        applyInfo = parcel.readParcelable(KHApplyBean::class.java.classLoader)
        remarkNode = parcel.readString()
        applyType = parcel.readValue(Int::class.java.classLoader) as? Int
        pdfUrl = parcel.readString()
        // readValue followed by a safe cast yields null whenever writeValue stored null, so these
        // step flags stay nullable across the round trip.
        confirmApplyInfo = parcel.readValue(Int::class.java.classLoader) as? Int
        enterpriceAuth = parcel.readValue(Int::class.java.classLoader) as? Int
        signProLetter = parcel.readValue(Int::class.java.classLoader) as? Int
        settlerMentInfo = parcel.readValue(Int::class.java.classLoader) as? Int
        signAgree = parcel.readValue(Int::class.java.classLoader) as? Int
        signProLetterUrl = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<AuthenticationBean> {
        override fun create(parcel: Parcel): AuthenticationBean {
            return AuthenticationBean(parcel)
        }

        override fun AuthenticationBean.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(applyInfo, flags)
            parcel.writeString(remarkNode)
            parcel.writeValue(applyType)
            parcel.writeString(pdfUrl)
            parcel.writeValue(confirmApplyInfo)
            parcel.writeValue(enterpriceAuth)
            parcel.writeValue(signProLetter)
            parcel.writeValue(settlerMentInfo)
            parcel.writeValue(signAgree)
            parcel.writeString(signProLetterUrl)
        }
    }
}
