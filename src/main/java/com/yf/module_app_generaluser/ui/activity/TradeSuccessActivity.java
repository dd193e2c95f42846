/*
 * Shows the screen that follows a finished trade, with one button that opens a web page in the
 * shared X5 web view and two ways to close it. The title bar's right-hand text and the complete
 * button both call finish, and the bar's back action is turned off.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseAbstractActivity;
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

public class TradeSuccessActivity extends BaseAbstractActivity implements View.OnClickListener, TitleBarHelper.OnNextListener {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_trade_success;
    }

    @Override
    public void initBar() {
        super.initBar();
        // With back disabled, the right-hand text is the bar's only action; it reaches onNextClick
        // because this activity is registered as the next listener.
        mBarBuilder.setTitle(getString(R.string.user_trade_title))
                .setBack(false)
                .setIsRightText("完成")
                .setIsRightTextColor(R.color.colorPrimary)
                .setOnNextListener(this)
                .build();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
          findViewById(R.id.btn_red_package).setOnClickListener(this);
          findViewById(R.id.btn_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both registered buttons share this handler, and any other id falls through without doing
        // anything.
        if (id == R.id.btn_red_package){
            openRedPackage();
        }else if (id == R.id.btn_complete){
            finish();
        }
    }


    public final void openRedPackage(){
        Intent intent = new Intent(TradeSuccessActivity.this,PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The page address goes to the web view activity under the "url" key of the extras bundle.
        bundle.putString("url","http://adapi.star-galaxy.cn/games/APP_ID_PLACEHOLDER/1033");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onNextClick() {
          // Has the same effect as the complete button, so either exit just closes this screen.
          finish();
    }


}
