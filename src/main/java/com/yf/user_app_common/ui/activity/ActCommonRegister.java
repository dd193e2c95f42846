/*
 * Inherits the layout, inputs and code request from ActCommonForgetPassword, and overrides only
 * the title, the submit call and the success message.
 */
package com.yf.user_app_common.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.user_app_common.R;

/**
 * Register: phone, SMS code, password; the forget-password form with its own title and call.
 */
@Route(path = "/common/ActCommonRegister")
public class ActCommonRegister extends ActCommonForgetPassword {

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_register_title)).setBack(true).build();
    }

    @Override
    public void submit(String phone, String code, String pwd) {
        // Receives the same trimmed values as the parent, but sends them to register instead of
        // forgetPassword.
        action.register(phone, code, pwd);
    }

    @Override
    public void requestBack() {
        ToastTool.showToastShort(R.string.common_register_success);
        finish();
    }
}
