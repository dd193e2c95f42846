/*
 * Carries one agent application record (contacts, superior, company, agreement, policy and
 * attachment fields) between Android components as a Parcelable. Every property is nullable and
 * mutable. writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same sequence. A Parcel
 * carries no field names, so the writes and the reads must stay in step.
 */
package com.yf.module_bean.agent.sale

import android.os.Parcel
import android.os.Parcelable

/**
 * Properties follow the constructor parameter order, which is also the order in which the Parcel
 * constructor passes its reads. A new field must be added at the same position in the parameter
 * list, in the reads and in writeToParcel.
 */
class KHApplyBean(
    var agentName: String?,
    var id: Int?,
    var companyType: String?,
    var contact: String?,
    var mobile: String?,
    var legarMobile: String?,
    var brandName: String?,
    var agentType: Int?,
    var superiorName: String?,
    var superiorCode: String?,
    var authProvince: String?,
    var signCompany: String?,
    var serviceCompany: String?,
    var companySale: String?,
    var serviceManager: String?,
    var policyName: String?,
    var orgApprovalForm: ApprovalForm?,
    var companyName: String?,
    var agreeType: String?,
    var agreeName: String?,
    var agreeCode: String?,
    var endDate: String?,
    var firstCount: String?,
    var assessmentCycle: Int?,
    var promiseCount: String?,
    var agreeStartDate: String?,
    var agreeEndDate: String?,
    var policy: Int?,
    var signBody: String?,
    var agentProvince: String?,
    var legarPersonId: String?,
    var scc: String?,
    var legarName: String?,
    var agentProvinceName: String?,
    var fileList: ArrayList<FileBean>?,
    var signCompanyName: String?,
    var contractId: String?,
) : Parcelable {
    /**
     * Rebuilds an instance by reading each value by position. Nullable Int fields are read with
     * readValue and cast with as?, so a null written by writeValue comes back as null rather than
     * 0. A value that is not an Int also becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ApprovalForm::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(FileBean::class.java.classLoader) as? ArrayList<FileBean>,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes every property in constructor order: strings with writeString, boxed Ints with
     * writeValue, the approval form as a nested Parcelable and the file list with writeList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentName)
        parcel.writeValue(id)
        parcel.writeString(companyType)
        parcel.writeString(contact)
        parcel.writeString(mobile)
        parcel.writeString(legarMobile)
        parcel.writeString(brandName)
        parcel.writeValue(agentType)
        parcel.writeString(superiorName)
        parcel.writeString(superiorCode)
        parcel.writeString(authProvince)
        parcel.writeString(signCompany)
        parcel.writeString(serviceCompany)
        parcel.writeString(companySale)
        parcel.writeString(serviceManager)
        parcel.writeString(policyName)
        // Passes flags on so the nested object is written with the same flags; it is read back
        // with ApprovalForm's class loader.
        parcel.writeParcelable(orgApprovalForm, flags)
        parcel.writeString(companyName)
        parcel.writeString(agreeType)
        parcel.writeString(agreeName)
        parcel.writeString(agreeCode)
        parcel.writeString(endDate)
        parcel.writeString(firstCount)
        parcel.writeValue(assessmentCycle)
        parcel.writeString(promiseCount)
        parcel.writeString(agreeStartDate)
        parcel.writeString(agreeEndDate)
        parcel.writeValue(policy)
        parcel.writeString(signBody)
        parcel.writeString(agentProvince)
        parcel.writeString(legarPersonId)
        parcel.writeString(scc)
        parcel.writeString(legarName)
        parcel.writeString(agentProvinceName)
        // Read back with readArrayList using FileBean's class loader, then cast with as?, so a
        // result that is not an ArrayList becomes null.
        parcel.writeList(fileList)
        parcel.writeString(signCompanyName)
        parcel.writeString(contractId)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR; createFromParcel just delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<KHApplyBean> {
        override fun createFromParcel(parcel: Parcel): KHApplyBean {
            return KHApplyBean(parcel)
        }

        override fun newArray(size: Int): Array<KHApplyBean?> {
            return arrayOfNulls(size)
        }
    }
}
