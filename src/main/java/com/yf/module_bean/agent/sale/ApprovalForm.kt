/*
 * Lets a single nullable image path travel through Android Parcels. writeToParcel calls the
 * companion's write extension, and CREATOR calls create, which uses the Parcel constructor.
 */
package com.yf.module_bean.agent.sale

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler

class ApprovalForm() : Parcelable {
    var imgPath:String? = null
    constructor(parcel: Parcel) : this() {
        imgPath = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       write(parcel, flags)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are written into the parcel.
        return 0
    }

    companion object :
        Parceler<ApprovalForm> {
        override fun create(parcel: Parcel): ApprovalForm {
           return ApprovalForm(parcel)
        }
        override fun ApprovalForm.write(parcel: Parcel, flags: Int) {
            parcel.apply {
                // This is the only field written, so the Parcel constructor's single readString
                // reads it back, and a null path stays null.
                writeString(imgPath)
            }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApprovalForm> {
            override fun createFromParcel(source: Parcel): ApprovalForm {
                return create(source)
            }

            override fun newArray(size: Int): Array<ApprovalForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
