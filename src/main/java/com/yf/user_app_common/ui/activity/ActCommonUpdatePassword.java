/*
 * Lets a signed-in user change their password through three inputs: old, new and repeated new. The
 * confirm button is enabled only while all three inputs hold text after trimming. onClickUpdate,
 * when given the confirm button, runs the checks in a fixed order and shows a toast for the first
 * one that fails. If every check passes, it hands the request to the presenter along with the
 * logon type and the stored customer id. When the presenter reports back through setRequestReturn,
 * every tracked activity is finished and the logon screen opens with the same logon type.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.user.common.contract.UpdatePasswordPresenter;
import app.user.common.contract.UpdatePasswordView;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.user_app_common.R;

import javax.inject.Inject;

@Route(path = "/common/ActCommonUpdatePassword")
public class ActCommonUpdatePassword extends BaseActivity implements UpdatePasswordView, TextWatcher {
    public Button confirmButton;
    public EditText oldPwdInput;
    public EditText pwdInput;
    public EditText againInput;
    /**
     * 登录类型
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * onCreate calls takeView on this right away, so injection must be done before onCreate runs.
     */
    @Inject
    public UpdatePasswordPresenter mPresenter;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * One listener serves all three inputs, so every keystroke rechecks all three. Trimming means
     * whitespace-only input counts as empty: old "abc", new "  ", repeat "x" leaves the button
     * disabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String oldPwd = oldPwdInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();
        String againpwd = againInput.getText().toString().trim();

        if (oldPwd.isEmpty() || pwd.isEmpty() || againpwd.isEmpty()) {
            confirmButton.setClickable(false);
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setClickable(true);
            confirmButton.setEnabled(true);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_update_pwd_title)).setBack(true).build();
    }

    /**
     * Must run after setContentView, or findViewById finds nothing. Until the first edit, the
     * button keeps whatever state the layout gives it.
     */
    @Override
    public void initView() {

        oldPwdInput = (EditText) findViewById(R.id.edt_common_update_input_phone);
        pwdInput = (EditText) findViewById(R.id.edt_common_update_input_pwd);
        againInput = (EditText) findViewById(R.id.edt_common_update_input_again);
        confirmButton = (Button) findViewById(R.id.btn_common_update_ok);

        oldPwdInput.addTextChangedListener(this);
        pwdInput.addTextChangedListener(this);
        againInput.addTextChangedListener(this);

    }

    @Override
    public void onIntent() {

    }

    /**
     * These checks use the untrimmed text, unlike the enable logic, so leading or trailing spaces
     * reach CheckTool.isPassword as typed. For each field the order is: empty check, then format
     * check. After that the new and repeated passwords must match, and finally the new one must
     * differ from the old.
     */
    public void onClickUpdate(View view) {
        if (view.getId() == R.id.btn_common_update_ok) {//修改密码
                String oldPwd = oldPwdInput.getText().toString();
                String pwd = pwdInput.getText().toString();
                String againpwd = againInput.getText().toString();

                if (!StringUtils.isNotEmpty(oldPwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_old_pwd_null));
                    return;
                }
                if (!CheckTool.isPassword(oldPwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_old_pwd_error));
                    return;
                }
                if (!StringUtils.isNotEmpty(pwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_null));
                    return;
                }
                if (!CheckTool.isPassword(pwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_error));
                    return;
                }
                if (!StringUtils.isNotEmpty(againpwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_again_again_pwd_null));
                    return;
                }
                if (!CheckTool.isPassword(againpwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_again_pwd_error));
                    return;
                }
                // The match is exact and case-sensitive.
                if (!pwd.equals(againpwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_pwd_equals_againpwd));
                    return;
                }
                // Only runs once both new entries are known to be equal and valid.
                if (pwd.equals(oldPwd)) {
                    ToastTool.showToastShort(getString(R.string.common_input_oldpwd_equals_newpwd));
                    return;
                }
                // Logon type and customer id are sent as decimal strings. The id becomes "-1" when
                // nothing is stored under "SP_CustomerId".
                mPresenter.updatePassword("" + mLogonType, oldPwd, pwd, againpwd, "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", -1));

        }
    }


    /**
     * The layout must be set before initView looks up views. takeView comes first so the presenter
     * has a view before any request can be made.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_update_pwd);
        mPresenter.takeView(this);
        initBar();
        initView();

    }

    @Override
    public void setPresenter(Object o) {

    }


    /**
     * Detaches the view so a late presenter reply does not reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }


    /**
     * Does not inspect o. Any call here leads to the logon screen, followed by the success toast.
     */
    @Override
    public void setRequestReturn(Object o) {
        navigateToLogon();
        ToastTool.showToastShort(getString(R.string.common_app_update_success));
    }

    /**
     * Clears the stack held by AppActivityManager before opening the logon screen. The logon
     * screen gets the same LOGON_TYPE this screen received.
     */
    public final void navigateToLogon() {
        AppActivityManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }
}
