/*
 * Carries the form data of an agent application so it can be passed between Android components as
 * a Parcelable. Most of that data is nullable strings, plus a few nullable Ints and two lists. The
 * Parcelize plugin builds the CREATOR from the companion Parceler. Its write serializes every
 * property in a fixed sequence, and create rebuilds an instance through the secondary constructor,
 * which reads them back in that same sequence. Both sides put contact before mobile, unlike the
 * declaration order. Any added field must go into both sequences at the same position, or later
 * reads shift onto the wrong values.
 */
package com.yf.module_bean.agent.sale

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * With a Parceler companion, the plugin delegates writeToParcel and CREATOR to it, so the
 * per-field code below is what actually runs.
 */
@Parcelize
class SubKHApplyBean() : Parcelable {

    var agentName: String? = null
    /**
     * Int fields travel through writeValue and readValue, which store a type tag, so a null Int
     * survives the round trip.
     */
    var id: Int? = null
    var companyType: String? = null
    var mobile: String? = null
    var contact: String? = null  //代理商联系人
    var legarMobile: String? = null //法人手机号
    var brandName: String? = null
    var agentType: Int? = null
    var superiorName: String? = null
    var superiorCode: String? = null
    var authProvince: String? = null  //授权省
    var signCompany: String? = null  //签约公司
    var serviceCompany: String? = null  //服务公司
    var companySale: String? = null  //归属销售
    var serviceManager: String? = null  //服务经理
    var policyName: String? = null  //政策名称
    var companyName: String? = null
    var agreeType: String? = null
    var agreeName: String? = null
    var agreeCode: String? = null
    var endDate: String? = null
    var firstCount: String? = null
    var assessmentCycle: Int? = null
    var promiseCount: String? = null
    var agreeStartDate: String? = null
    var agreeEndDate: String? = null
    var policy: Int? = null
    var signBody: String? = null
    var agentProvince: String? = null
    var legarPersonId: String? = null
    /**
     * writeList writes each element with writeValue, so elements must be of a type Parcel can
     * write, and a null list is read back as null.
     */
    var fileList: ArrayList<FileBean>? = null
    var orgApprovalForm: ArrayList<ApprovalForm>? = null
    var agentProvinceName: String? = null
    var signCompanyName: String? = null
    var companySaleName: String? = null
    var signCompanyType: Int? = null

    /**
     * Rebuilds the bean from a Parcel filled by the companion write; each read consumes the next
     * value, so moving one line misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        agentName = parcel.readString()
        // readValue gives null where null was written, and the safe cast also yields null rather
        // than throwing if the slot holds a non-Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        companyType = parcel.readString()
        contact = parcel.readString()
        mobile = parcel.readString()
        legarMobile = parcel.readString()
        brandName = parcel.readString()
        agentType = parcel.readValue(Int::class.java.classLoader) as? Int
        superiorName = parcel.readString()
        superiorCode = parcel.readString()
        authProvince = parcel.readString()
        signCompany = parcel.readString()
        serviceCompany = parcel.readString()
        companySale = parcel.readString()
        serviceManager = parcel.readString()
        policyName = parcel.readString()
        companyName = parcel.readString()
        agreeType = parcel.readString()
        agreeName = parcel.readString()
        agreeCode = parcel.readString()
        endDate = parcel.readString()
        firstCount = parcel.readString()
        assessmentCycle = parcel.readValue(Int::class.java.classLoader) as? Int
        promiseCount = parcel.readString()
        agreeStartDate = parcel.readString()
        agreeEndDate = parcel.readString()
        policy = parcel.readValue(Int::class.java.classLoader) as? Int
        signBody = parcel.readString()
        agentProvince = parcel.readString()
        legarPersonId = parcel.readString()
        // The cast only checks for an ArrayList, because element types are erased, and the class
        // loader lets Parcel instantiate the element classes.
        fileList = parcel.readArrayList(FileBean::class.java.classLoader) as? ArrayList<FileBean>
        orgApprovalForm = parcel.readArrayList(ApprovalForm::class.java.classLoader) as? ArrayList<ApprovalForm>
        agentProvinceName = parcel.readString()
        signCompanyName = parcel.readString()
        companySaleName = parcel.readString()
        signCompanyType = parcel.readValue(Int::class.java.classLoader) as? Int
    }


    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Custom parceler: field order must match the Parcel constructor
    companion object : Parceler<SubKHApplyBean> {
        override fun SubKHApplyBean.write(parcel: Parcel, flags: Int) {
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
            parcel.writeList(fileList)
            parcel.writeList(orgApprovalForm)
            parcel.writeString(agentProvinceName)
            parcel.writeString(signCompanyName)
            parcel.writeString(companySaleName)
            parcel.writeValue(signCompanyType)
        }

        /**
         * Called by the generated CREATOR; it delegates to the Parcel constructor so the read
         * order is kept in one place.
         */
        override fun create(parcel: Parcel): SubKHApplyBean {
            return SubKHApplyBean(parcel)
        }
    }
}
