/*
 * Carries one file record across Android Parcels. writeToParcel hands off to the companion's write
 * extension, and CREATOR hands off to create, which calls the Parcel constructor, so both
 * directions go through the companion. The Parcel constructor must read fields in exactly the
 * order write stores them: four Ints, then six Strings.
 */
package com.yf.module_bean.agent.sale

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler

class FileBean(    var id        : Int?,
                   var bizType   : Int?,
                   var bizId     : Int?,
                   var fileTypeId: Int?,
                   var fileUrl   : String?,
                   var fileName  : String?,
                   var creator   : String?,
                   var createTime   : String?,
                   var operator :String?,
                   var operationTime: String?): Parcelable{
    /**
     * Each Int comes from readValue, which returns null where null was written, and as? Int also
     * gives null if the slot holds another type; for example, an id of null is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<FileBean> {
        override fun create(parcel: Parcel): FileBean {
            return FileBean(parcel)
        }
        override fun FileBean.write(parcel: Parcel, flags: Int) {
            parcel.apply {
                // writeValue, unlike writeInt, stores a null Int with a type tag. Reordering any
                // of these lines breaks the reads in the Parcel constructor.
                writeValue(id   )
                writeValue(bizType   )
                writeValue(bizId  )
                writeValue(fileTypeId )
                writeString(fileUrl)
                writeString(fileName)
                writeString(creator)
                writeString(createTime)
                writeString(operator)
                writeString(operationTime)
            }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileBean> {
            override fun createFromParcel(source: Parcel): FileBean {
                return create(source)
            }

            override fun newArray(size: Int): Array<FileBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
