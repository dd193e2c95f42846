/*
 * Organization option for a picker wheel, labelled by its name; a null name displays as "null".
 */
package com.yf.module_bean.agent.sale

import com.bigkoo.pickerview.model.IPickerViewData

class signCompanyItem : IPickerViewData {

    var orgId: Int? = null
    var orgName: String? = null

    override fun getPickerViewText(): String {
        return orgName.toString()
    }
}
