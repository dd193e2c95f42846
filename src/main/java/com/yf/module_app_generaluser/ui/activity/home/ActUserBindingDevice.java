/*
 * Lets the user type or scan a 20-character device serial number and bind it to the customer id
 * stored in preferences, through the injected presenter. onCreate attaches the presenter before it
 * builds the views, and onDestroy detaches it. A successful bind arrives in setRequestReturn,
 * which shows a toast, closes this screen and opens the device list. A scan result is written into
 * the same input field, so it passes the same length check as typed text.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.user.mvp.home.contract.BindingDevicePresenter;
import app.user.mvp.home.contract.BindingDeviceView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import javax.inject.Inject;

/**
 * 个人端绑定设备
 *
 */
@Route(path = "/user/ActUserBindingDevice")
public class ActUserBindingDevice extends BaseActivity implements BindingDeviceView, View.OnClickListener {

    /**
     * 设备SN号
     */
    public EditText snInput;
    /**
     * 确认按钮
     */
    public Button okButton;


    /**
     * ARouter fills this from the "LOGON_TYPE" extra; nothing in this class reads it.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * This must already be injected when onCreate calls takeView, or that call fails.
     */
    @Inject
    public BindingDevicePresenter presenter;



    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_binding_device_title))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        snInput = (EditText) findViewById(R.id.edt_user_binding_device_input);
        okButton = (Button) findViewById(R.id.btn_user_binding_device_ok);

        findViewById(R.id.iv_user_binding_device_input_camera).setOnClickListener(this);
        okButton.setOnClickListener(this);


        snInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The OK button is enabled only at exactly 20 characters, so 19 or 21 both disable
                // it. Text set by the scanner also passes through this check.
                if (s.toString().length() == 20) {
                    okButton.setEnabled(true);
                } else {
                    okButton.setEnabled(false);
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_binding_device_ok) {
            // This is a second guard, because the button is normally enabled only at 20
            // characters. The customer id is turned into a string by concatenation, so a stored 42
            // is sent as "42".
            if (StringUtils.isNotEmpty(snInput.getText().toString())) {
                //用户绑定设备
                presenter.bindDevice(snInput.getText().toString(), "" + SPTool.getInt(getContext(), "SP_CustomerId"));
            } else {
                ToastTool.showToastShort("请先输入SN号");
            }
        } else if (v.getId() == R.id.iv_user_binding_device_input_camera) {
            openScanner();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_binding_device);
        // The presenter gets its view before initView wires the clicks, so the first bind request
        // already has a view to report back to.
        presenter.takeView(this);
        initBar();
        initView();

    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object result) {
        ToastTool.showToastShort("绑定成功");
        // finish comes first, and the device list still opens because startActivity is called
        // before this activity is destroyed.
        finish();
        startActivity(new Intent(getActivity(), ActUserMineDevice.class));
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


    @Override
    public Activity getContext() {
        return this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so that a later result is not delivered to a destroyed activity.
        presenter.dropView();
    }


    public void openScanner(){
        Intent intent = new Intent(this, ActivityScanerCode.class);
        //设置扫码回调
        ActivityScanerCode.setScanerListener(new OnRxScanerListener() {
            @Override
            public void onFail(String type, String message) {
                ToastTool.error("SN号扫描失败，请手动输入！");
            }

            @Override
            public void onSuccess(String type, Result result) {
                // setText triggers the watcher, so a scanned code enables OK only if it is 20
                // characters long.
                snInput.setText(result.getText());
            }
        });
        startActivity(intent);

    }


}
