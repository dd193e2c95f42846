/*
 * Shows one text chosen from the SP_authState int extra. It makes no request, so the state is only
 * as current as the value the caller passed.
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
 * The real-name auth's state as the caller hands it over (SP_authState): 2 under review, 3
 * passed, else refused.
 */
@Route(path = "/common/ActCommonAuthProgress")
public class ActCommonAuthProgress extends BaseActivity {

    /**
     * An int field defaults to 0 when the extra is absent, and 0 shows the refused text.
     */
    @Autowired(name = "SP_authState")
    public int authState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_progress);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth_progress_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_common_auth_progress_state)).setText(authState == 2
                ? R.string.common_auth_state_checking
                : authState == 3 ? R.string.common_auth_state_passed : R.string.common_auth_state_refused);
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
