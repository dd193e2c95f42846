/*
 * Acts only as a host: it sets the title bar and places one FragCommonNews in fl_common_news. It
 * holds no data and makes no request itself.
 */
package com.yf.user_app_common.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

/**
 * The notice list: hosts FragCommonNews, which pages the notices itself.
 */
@Route(path = "/common/ActCommonNews")
public class ActCommonNews extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_news);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_news_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        // After a configuration change, the fragment manager restores the old fragment into the
        // container. The null check stops a second fragment from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_common_news) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_common_news, new FragCommonNews()).commit();
        }
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
