/*
 * Shows the three string extras, exactly as they arrive, in three TextViews. Nothing is loaded or
 * reformatted, so the time appears in whatever format the sender used.
 */
package com.yf.user_app_common.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.user_app_common.R;

/**
 * One notice, as the list or the home ticker hands it over in the COMMON_NEWS_* extras.
 */
@Route(path = "/common/ActCommonNewsDetail")
public class ActCommonNewsDetail extends BaseActivity {

    /**
     * Any missing extra leaves its field null, and TextView shows empty text for a null.
     */
    @Autowired(name = "COMMON_NEWS_DETAIL_TITLE")
    public String mTitle;
    @Autowired(name = "COMMON_NEWS_DETAIL_TIME")
    public String mTime;
    @Autowired(name = "COMMON_NEWS_DETAIL")
    public String mContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_news_detail);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_news_detail_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_common_news_detail_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_common_news_detail_time)).setText(mTime);
        ((TextView) findViewById(R.id.tv_common_news_detail_content)).setText(mContent);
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
