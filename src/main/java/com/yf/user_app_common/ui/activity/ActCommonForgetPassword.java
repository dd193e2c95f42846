/*
 * Uses the register layout for the forget-password form. initView binds the three inputs, sends
 * the code button to getPhoneCode, and sends the OK button through submit. Subclasses override
 * submit to pick their own server call. The presenter `action` comes from AbstractActivity. The
 * RegisterView callbacks report that the code was sent (setCodeReturn) or that the form succeeded
 * (requestBack).
 */
package com.yf.user_app_common.ui.activity;

import android.widget.EditText;

import com.yf.module_basetool.base.AbstractActivity;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.user_app_common.R;

import app.user.common.contract.RegisterView;
import app.user.common.presenter.RegisterPresenter;

/**
 * Forget password: phone, SMS code, new password. ActCommonRegister is the same form.
 */
public class ActCommonForgetPassword extends AbstractActivity<RegisterPresenter> implements RegisterView {

    public EditText phoneInput;
    public EditText codeInput;
    public EditText pwdInput;

    @Override
    public int getLayoutId() {
        return R.layout.act_common_register;
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_forget_pwd_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.edt_common_register_phone);
        codeInput = findViewById(R.id.edt_common_register_code);
        pwdInput = findViewById(R.id.edt_common_register_pwd);
        // Only the trimmed phone is sent when asking for a code.
        findViewById(R.id.tv_common_register_get_code).setOnClickListener(v -> action.getPhoneCode(text(phoneInput)));
        findViewById(R.id.btn_common_register_ok).setOnClickListener(v -> submit(text(phoneInput), text(codeInput), text(pwdInput)));
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the input with outer spaces removed, so " abc " becomes "abc" and a blank field
     * becomes "".
     */
    public static String text(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * This is the one call ActCommonRegister replaces. The values arrive trimmed and are not
     * checked here.
     */
    public void submit(String phone, String code, String pwd) {
        action.forgetPassword(phone, code, pwd);
    }

    @Override
    public void setCodeReturn() {
        ToastTool.showToastShort(R.string.common_code_sent);
    }

    @Override
    public void requestBack() {
        ToastTool.showToastShort(R.string.common_forget_pwd_success);
        // The screen closes only after a success. Errors leave the form as it is.
        finish();
    }
}
