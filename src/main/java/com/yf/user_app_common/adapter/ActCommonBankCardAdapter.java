/*
 * Binds each settlement bank card to a list row. It loads the bank logo from a fixed remote base
 * path plus the bean's logo field, and shows a shared default image while loading or on failure.
 * The default card gets a checked checkbox and no remove icon. Each row also shows the bank name,
 * the formatted account number and a fixed card type label. convert only registers three clickable
 * child views, so the host's child-click listener can tell them apart by view id.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;

public class ActCommonBankCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean,BaseViewHolder> {

    public ActCommonBankCardAdapter() {
        // Passing null data starts the list empty; the host supplies the cards later.
        super(R.layout.act_common_bank_card_manage_item,null);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSearchSettleCardBean.BankListBean bean) {

        //银行卡列表的银行logo
        Glide.with(mContext)
                .load(StringUtils.nullStrToEmpty("https://bank-logo.example/posp-api-web-srv/api_078/" + bean.getBankLogUrl()))
                .apply(new RequestOptions()
                .placeholder(R.drawable.common_default_bank_card_log)
                .error(R.drawable.common_default_bank_card_log)
                .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_common_bank_icon));
        // Only isDefault == 1 counts as default; any other value unchecks the box and shows the
        // remove icon. The default card therefore has no remove action in its row.
        if (bean.getIsDefault() == 1){
            helper.setChecked(R.id.checkbox_set_bank_default,true);
            helper.setVisible(R.id.iv_common_bank_remove_icon,false);
        } else {
            helper.setChecked(R.id.checkbox_set_bank_default,false);
            helper.setVisible(R.id.iv_common_bank_remove_icon,true);
        }

        helper.setText(R.id.tv_common_bank_name,bean.getBankName());
        if (SPTool.getInt(mContext,"SP_AGENT_LEVEL") != 1){
            helper.setText(R.id.tv_common_bank_card_no, DataTool.formatCardUser(bean.getAccount()));
        }else {
            helper.setText(R.id.tv_common_bank_card_no,DataTool.formatCardUser(bean.getAccount()));
        }
        //银行卡的类型
        helper.setText(R.id.tv_common_bank_card_type,"储蓄卡");
        //银行卡各种点击事件
        helper.addOnClickListener(R.id.iv_common_bank_remove_icon)
                .addOnClickListener(R.id.checkbox_set_bank_default)
                .addOnClickListener(R.id.rl_common_bank_card_item_content);
    }
}
