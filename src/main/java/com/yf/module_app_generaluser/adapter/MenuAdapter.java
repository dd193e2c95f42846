/*
 * Binds menu entries to rows whose layout the caller chooses. The icon comes from a local drawable
 * when no image URL is present; otherwise Glide loads the URL. The name is set from the bean, and
 * a red dot is shown only when the flag equals 1.
 */
package com.yf.module_app_generaluser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_bean.publicbean.MenuItemBean;

public class MenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuItemBean item) {
        String icon_url = item.buttonImage;
        // A null URL and an empty URL both fall back to drawableResId.
        if(icon_url == null || icon_url.isEmpty()) {
            helper.setImageResource(R.id.icon, item.drawableResId);
        } else {
            Glide
                .with(mContext)
                .load(icon_url)
                .into((ImageView) helper.getView(R.id.icon));
        }

        helper.setText(R.id.name, item.buttonName);
        // Any flag value other than 1 hides the dot.
        helper.setVisible(R.id.point, (item.imageHasRed == 1));
    }

}
