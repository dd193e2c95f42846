/*
 * Binds each coupon redemption record to a row showing its order number, creation time and state
 * text as given by the bean. The coupon amount is formatted as currency with a minus sign in
 * front.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

/**
 *说明：用户中心-优惠券核销记录-
 */
public class ActUserDiscountRecorderAdapter extends BaseQuickAdapter<UserDiscountRecordBean.CouponDetailListBean, BaseViewHolder> {

    public ActUserDiscountRecorderAdapter() {
        super(R.layout.act_user_discount_recorder_item);
    }

    @Override
    public void convert(BaseViewHolder helper, UserDiscountRecordBean.CouponDetailListBean item) {
        helper.setText(R.id.discount_recorder_order_no, item.getOrderNo());
        helper.setText(R.id.discount_recorder_order_date, item.getCreateTime());
        // Concatenating with an empty string turns the amount into text for the formatter. The
        // minus sign is added after formatting, so it comes before whatever the formatter returns.
        helper.setText(R.id.discount_recorder_order_amount, "-"+DataTool.currencyFormat(""+item.getCouponAmount()));
        helper.setText(R.id.discount_recorder_state, item.getState());
    }

}
