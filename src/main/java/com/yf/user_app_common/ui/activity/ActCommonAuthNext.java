/*
 * Displays and forwards the values that @Autowired fills from the first step's extras. onCreate
 * attaches the presenter before the view is built, and onDestroy detaches it. The submit button
 * sends the log-on type and customer id from SharedPreferences, together with the extras, to
 * submitAuth. setRequestReturn acts only on an AuthBean answer, and setError only shows a toast.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

import app.common.auth.contract.AuthPresenter;
import app.common.auth.contract.AuthView;

/**
 * The auth's second step: shows what ActCommonAuth collected and submits it with the uploaded
 * ID card sides. On success the first step is closed (RxBus 209) and the auth state is shown.
 */
public class ActCommonAuthNext extends BaseActivity implements AuthView {

    @Autowired(name = "name")
    public String name;
    @Autowired(name = "idCard")
    public String idCard;
    /**
     * The extra key is "mAddress", not "address", so the sender must use that exact key.
     */
    @Autowired(name = "mAddress")
    public String address;
    @Autowired(name = "frontPath")
    public String frontPath;
    @Autowired(name = "backPath")
    public String backPath;
    /**
     * The keys expiryDateBegin and expiryDateEnd fill expiryBegin and expiryEnd.
     */
    @Autowired(name = "expiryDateBegin")
    public String expiryBegin;
    @Autowired(name = "expiryDateEnd")
    public String expiryEnd;

    @Inject
    public AuthPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_next);
        // Attached before initView wires the submit button, so no request can start while the
        // presenter has no view.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached so the presenter no longer holds the finished activity.
        presenter.dropView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth)).setBack(true).build();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_common_auth_next_info)).setText(getString(R.string.common_auth_name_hint) + "：" + name
                + "\n" + getString(R.string.common_auth_id_hint) + "：" + idCard
                + "\n" + expiryBegin + " - " + expiryEnd);
        // LOGON_TYPE falls back to 1 when it was never stored. Both ints become strings through +
        // "".
        findViewById(R.id.btn_common_auth_submit).setOnClickListener(v -> presenter.submitAuth(
                SPTool.getInt(this, "LOGON_TYPE", 1) + "", SPTool.getInt(this, "SP_CustomerId") + "",
                name, idCard, address, frontPath, backPath, expiryBegin, expiryEnd));
    }

    @Override
    public void setRequestReturn(Object object) {
        // Any other answer type is ignored, and the screen stays open.
        if (object instanceof AuthBean) {
            // Posted before the state screen opens and this screen finishes, so neither auth step
            // stays on the back stack.
            RxBus2.getDefault().post(new RxResultBean(209));
            ARouter.getInstance().build("/common/ActCommonAuthProgress")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("SP_authState", ((AuthBean) object).getAuthState())
                    .navigation(this);
            finish();
        }
    }

    @Override
    public void setError(String message) {
        // The screen stays open after an error, so the user can tap submit again.
        ToastTool.showToastShort(message);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object o) {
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
