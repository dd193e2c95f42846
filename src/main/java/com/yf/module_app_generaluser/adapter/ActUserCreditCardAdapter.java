/*
 * Binds each bank-card entry to one row of the credit-card management list. It loads the bank logo
 * with Glide, shows the bank name and a formatted account number, and sets a fixed status text.
 * The remove icon is registered as a child view, so the hosting screen handles its taps through
 * the adapter's child-click listener.
 */
package com.yf.module_app_generaluser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

/**
 * 用户中心 信用卡管理Adapter
 */
public class ActUserCreditCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean, BaseViewHolder> {

    public ActUserCreditCardAdapter() {
        // Passing null as the data starts the adapter with an empty list; rows appear once the
        // caller supplies data.
        super(R.layout.act_user_credit_card_manage_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSearchSettleCardBean.BankListBean item) {
        // The logo URL is a fixed prefix followed by the bean's logo path. While loading and on
        // failure, the default bank-card drawable is shown, and dontAnimate skips the fade when
        // the image arrives.
        Glide.with(mContext)
                .load(StringUtils.nullStrToEmpty("https://bank-logo.example/posp-api-web-srv/api_078/" + item.getBankLogUrl()))
                .apply(new RequestOptions()
                        .placeholder(com.yf.module_basetool.R.drawable.common_default_bank_card_log)  //预加载图片
                        .error(com.yf.module_basetool.R.drawable.common_default_bank_card_log)           //错误图片
                        .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_user_credit_icon));
        helper.setText(R.id.tv_user_credit_name, item.getBankName());
        helper.setText(R.id.tv_user_credit_card_no, DataTool.formatCardUser(item.getAccount()));

        // The status text does not depend on the bean, so every row reads the same.
        helper.setText(R.id.tv_user_credit_card_type, "验证成功");
        helper.setVisible(R.id.iv_user_credit_remove_icon, true);
        // Registering the icon sends its taps to the child-click listener rather than to the row
        // click.
        helper.addOnClickListener(R.id.iv_user_credit_remove_icon);
    }
}
