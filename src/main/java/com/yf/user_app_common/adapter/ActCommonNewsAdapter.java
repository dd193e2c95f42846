/*
 * Renders notice rows with a title and the creation time, formatted by DataTool with the pattern
 * "yyyy-MM-dd HH:mm". The title color depends on the notice's state value. The list starts empty
 * and the host supplies the notices.
 */
package com.yf.user_app_common.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;

public class ActCommonNewsAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    public ActCommonNewsAdapter() {
        super(R.layout.frag_common_pub_msg_item,null);

    }

    @Override
    public void convert(BaseViewHolder helper, Notice notice) {
        helper.setText(R.id.tv_common_news_item_title,notice.getTitle());
        helper.setText(R.id.tv_common_news_item_title_2, DataTool.dateFormat(notice.getCreateTime(),"yyyy-MM-dd HH:mm"));

        //标题颜色随消息状态变化
        if (notice.getState()==1){
            // State 1 gets public_color_black4; every other state value, including 0 or an
            // unexpected number, gets public_color_black2.
            helper.setTextColor(R.id.tv_common_news_item_title,
                    ContextCompat.getColor(mContext,R.color.public_color_black4));
        }else{
            helper.setTextColor(R.id.tv_common_news_item_title,
                    ContextCompat.getColor(mContext,R.color.public_color_black2));
        }
    }
}
