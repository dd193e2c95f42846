/*
 * Binds each coupon to one row of the coupon list. A redeemed coupon gets the disabled background
 * and a visible tag image, and any other coupon gets the enabled background. The achieved and
 * remaining amounts go through the integer currency formatter. The end time is reparsed from
 * yyyyMMdd and shown as yyyy-MM-dd.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *说明：用户中心-优惠券-
 */
public class ActUserDiscountCardAdapter extends BaseQuickAdapter<UserDiscountCouponBean.CouponListBean, BaseViewHolder> {

    public ActUserDiscountCardAdapter() {
        super(R.layout.act_user_discount_card_item);
    }

    @Override
    public void convert(BaseViewHolder helper, UserDiscountCouponBean.CouponListBean item) {

        //核销状态, 11-已核销
        if("11".equals(item.getState())){
            // Only the state "11" reaches this branch; any other value, null included, is shown as
            // usable.
            helper.setBackgroundRes(R.id.discount_card_item_bg, R.drawable.user_img_discount_card_disable);
            helper.setVisible(R.id.discount_card_item_tag_img, true);
        }else {
            // Both branches set the background and the tag visibility, so a recycled row never
            // keeps the previous coupon's look.
            helper.setBackgroundRes(R.id.discount_card_item_bg, R.drawable.user_img_discount_card_enable);
            helper.setVisible(R.id.discount_card_item_tag_img, false);
        }

        helper.setText(R.id.discount_card_item_amount, DataTool.currencyFormatInt(item.getAchieveAmount()));
        helper.setText(R.id.discount_card_item_yue, DataTool.currencyFormatInt(item.getRemainAmount()));
        helper.setText(R.id.discount_card_item_days, item.getRemainingDay());

        // Two formatters are needed: the first parses the eight-digit end time and the second
        // writes it with dashes. If the end time is null or not in that shape, the exception is
        // caught and the last-date text is left as it was.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd" );
            Date stringToDate = sdf.parse(item.getEndTime());             //将字符转换成Date
            sdf = new SimpleDateFormat("yyyy-MM-dd");                                 //定义转换日期的格式
            String dateNew = sdf.format(stringToDate);
            helper.setText(R.id.discount_card_item_last_date, "过期时间："+dateNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
