/*
 * Binds each transaction order to a row. The type code is mapped to a label, and the amount is
 * formatted as currency. The operation time is reformatted to minute precision. The numeric
 * transaction state is mapped to a status label and a text color.
 */
package com.yf.module_app_generaluser.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.TransactionRecordBean;

/**
 * 用户-交易记录
 */

public class ActUserTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.OrderInfo, BaseViewHolder> {

    public ActUserTransactionRecordAdapter() {
        super(R.layout.act_user_transaction_record_child_item);
    }

    @Override
    public void convert(BaseViewHolder helper, TransactionRecordBean.OrderInfo item) {
        // If the type lookup yields null, the row shows empty text instead.
        helper.setText(R.id.tv_user_transaction_type, StringUtils.nullStrToEmpty(DataTool.
                getTransactionPayType(item.getTxnType())));

        helper.setText(R.id.tv_user_transaction_money, DataTool.
                currencyFormat(String.valueOf(item.getTxnAmount())));

        // The raw operation time is passed to dateFormat together with the target pattern, so the
        // output reads like year-month-day followed by hours and minutes.
        helper.setText(R.id.tv_user_transaction_time, DataTool.dateFormat(item
                .getOperationTime(), "yyyy-MM-dd HH:mm"));

        // State codes map as follows: 1 or 2 is processing, 3 or 4 success, 10 or 11 failure, 12
        // cancelled and 13 expired. Failure uses orange2 and every other matched state uses gray2.
        // Any other code leaves this string empty and keeps the color the recycled view already
        // had.
        String statusStr = "";
        //交易状态
        if (1 == item.getTxnState() || 2 == item.getTxnState()) {
            helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
            statusStr = "交易处理中";
        } else if (3 == item.getTxnState() || 4 == item.getTxnState()) {
            helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
            statusStr = "交易成功";
        } else if (10 == item.getTxnState() || 11 == item.getTxnState()) {
            helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_orange2));
            statusStr = "交易失败";
        } else if (12 == item.getTxnState()) {
            helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
            statusStr = "交易取消";
        }else if (13 == item.getTxnState()) {
            helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
            statusStr = "交易失效";
        }
        // The text is set after the branches, so every row has its status text overwritten,
        // including unmatched states, which show nothing.
        helper.setText(R.id.tv_user_transaction_status, statusStr);
    }
}
