/*
 * Base activity that ties a Dagger-injected presenter to the activity's lifecycle and hands out
 * the injector for support fragments. The presenter holds the view from creation and while
 * resumed, and releases it on each pause.
 */
package com.yf.module_basetool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * 实现了自定义ActivityBar，省略了重复define bar操作，简化了开发步骤。该基类实现了Fragment注入接口。
 * 适用于AbstractActivity，T如果传入AbstractPresenter可以避免必要方法重写和重复定义
 */

public abstract class AbstractActivity<T extends BasePresenter> extends BaseAbstractActivity implements HasSupportFragmentInjector {

    @Inject
    public T action;

    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection and takeView run before super.onCreate because the parent's onCreate calls
        // initView and initData, which may already use the presenter.
        AndroidInjection.inject(this);
        action.takeView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        action.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the view that onPause dropped, so the presenter holds the view again after
        // every pause.
        action.takeView(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
