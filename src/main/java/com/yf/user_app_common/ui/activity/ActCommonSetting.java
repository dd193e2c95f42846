/*
 * Both actions pass LOGON_TYPE on, so the next screen keeps the same user type. The header is
 * filled once in initView and is not refreshed while the screen stays open. A click listener on
 * this activity tells the two rows apart by view id.
 */
package com.yf.user_app_common.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.user_app_common.R;

/**
 * Settings: the user's name and phone from the mine tab's data (`info`, null before it loaded),
 * change password, and log out, which closes every screen and opens log-on as a password change
 * does.
 */
@Route(path = "/common/ActCommonSetting")
public class ActCommonSetting extends BaseActivity implements View.OnClickListener {

    /**
     * This is 0 when the extra is absent, and that 0 is forwarded unchanged to both targets.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    @Autowired(name = "info")
    public FragUserMineBean info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_setting);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_setting_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        // When info is null, the header keeps its layout text, and both buttons still work.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_common_setting_user)).setText(info.getRealName() + "  " + info.getMobile());
        }
        findViewById(R.id.rl_common_setting_update_pwd).setOnClickListener(this);
        findViewById(R.id.btn_common_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_common_setting_update_pwd) {
            // The password screen opens above settings, which stays on the back stack.
            ARouter.getInstance().build("/common/ActCommonUpdatePassword")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", mLogonType)
                    .navigation();
        } else if (view.getId() == R.id.btn_common_setting_logout) {
            // finishAllActivity runs before the navigation, so the log-on screen opens after the
            // open screens are closed, not beneath them.
            AppActivityManager.getInstance().finishAllActivity();
            // navigation() gets no context here, so ARouter starts log-on without relying on this
            // activity, which is being finished.
            ARouter.getInstance().build("/common/ActCommonLogon")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", mLogonType)
                    .navigation();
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
