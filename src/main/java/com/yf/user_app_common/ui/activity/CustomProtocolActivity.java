/*
 * BaseAbstractActivity drives the steps. initView creates the X5 WebView in code and wires the
 * agree button, then initData loads the url extra into that view, so it relies on initView having
 * run first. onDestroy tears the WebView down before the base class does.
 */
package com.yf.user_app_common.ui.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.yf.module_basetool.base.BaseAbstractActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.user_app_common.R;

/**
 * The customer reminder that a user name's first log-on shows (extras url, loginName). Accepting
 * it sets super_tip_status&lt;loginName&gt;, which the log-on button needs; back leaves it unset.
 */
public class CustomProtocolActivity extends BaseAbstractActivity {

    public WebView x5WebView;

    @Override
    public int getLayoutId() {
        return R.layout.act_custom_protocol;
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_custom_protocol_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        // Created in code and added to fl_custom_protocol_web, filling it in both directions.
        x5WebView = new WebView(this);
        ((ViewGroup) findViewById(R.id.fl_custom_protocol_web)).addView(x5WebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.btn_custom_protocol_agree).setOnClickListener(v -> {
            // The key is the prefix joined with loginName. A missing loginName makes the key
            // "super_tip_statusnull".
            SPTool.put(this, "super_tip_status" + getIntent().getStringExtra("loginName"), true);
            finish();
        });
    }

    @Override
    public void initData() {
        x5WebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the activity still exists.
        x5WebView.destroy();
        super.onDestroy();
    }
}
