/*
 * Shows a list of banks, each row holding a logo loaded from a fixed remote base path plus the
 * bank's logo field, and the bank's name.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;

public class ActCommonBankSourceAdapter extends BaseQuickAdapter<BankNameLogoBean.Bank, BaseViewHolder> {
    public ActCommonBankSourceAdapter() {
        super(R.layout.act_common_bank_card_source_adpt,null);
    }

    @Override
    public void convert(BaseViewHolder holder, BankNameLogoBean.Bank bank) {
        ImageView logoView = holder.itemView.findViewById(R.id.iv_common_bank_source_logo);
        // No placeholder or error drawable is given here, unlike the bank card adapter.
        Glide.with(holder.itemView.getContext())
                .load("https://bank-logo.example/posp-api-web-srv/api_078/" + bank.getBankLogUrl())
                .into(logoView);
        holder.setText(R.id.iv_common_bank_source_name,bank.getBankName());
    }
}
