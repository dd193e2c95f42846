/*
 * Section-list adapter for a demo transaction list. Header rows show the month string and the
 * header text joined by an underscore. Content rows show the wrapped test bean's text in the
 * transaction-type view.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_bean.publicbean.TestTransactionBean;
import com.yf.module_bean.publicbean.TestTransactionSectionBean;

/**
 *说明：用户中心-交易记录-测试demo
 */

public class ActUserTransactionRecordOldAdapter extends BaseSectionQuickAdapter<TestTransactionSectionBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, TestTransactionSectionBean item) {
        // For content rows, the section wrapper's t field holds the item bean.
        TestTransactionBean test = item.t;
        helper.setText(R.id.tv_user_transaction_type, test.getTest());
    }

    @Override
    public void convertHead(BaseViewHolder helper, TestTransactionSectionBean item) {
        // Each header is built as month string, underscore, header text.
        helper.setText(R.id.tv_user_transaction_record_head, item.getMonthStr()+"_"+item.header);
    }

    protected ActUserTransactionRecordOldAdapter() {
        // The constructor is protected, so only subclasses or same-package code can create the
        // adapter. Both layout ids passed are 0 and the data is null.
        super(0, 0, null);
    }
}
