/*
 * Adapter for a bank list that shows each CityBankListBean.CityBank as a name_item row whose
 * tvName text is the bank's institution name.
 */
package com.yf.user_app_common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yf.module_bean.publicbean.CityBankListBean
import com.yf.user_app_common.R

class SelectBankAdapter : BaseQuickAdapter<CityBankListBean.CityBank, BaseViewHolder>(R.layout.name_item) {

    override fun convert(helper: BaseViewHolder,item: CityBankListBean.CityBank) {
            helper.setText(R.id.tvName,item.instName)
    }
}
