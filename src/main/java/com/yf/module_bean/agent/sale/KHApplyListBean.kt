/*
 * Parcelable wrapper around one optional SubKHApplyBean, parcelled by a hand-written Parceler
 * instead of generated @Parcelize code.
 */
package com.yf.module_bean.agent.sale

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class KHApplyListBean() : Parcelable {
    var apply: SubKHApplyBean? = null

    constructor(parcel: Parcel) : this() {
        apply = parcel.readParcelable(SubKHApplyBean::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * create and write must agree, since each handles only the one apply field, as a nested
     * Parcelable.
     */
    companion object : Parceler<KHApplyListBean> {
        override fun create(parcel: Parcel): KHApplyListBean {
            return KHApplyListBean(parcel)
        }

        override fun KHApplyListBean.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(apply, flags)
        }
    }
}
