/*
 * SplashPresenter calls one of these three per start check, so each must open its own screen.
 */
package app.user.mvp.contract;

import com.yf.module_basetool.base.BaseViewRefactor;

/**
 * The splash screen: where the start check sends the user.
 */
public interface SplashView extends BaseViewRefactor {
    void startGuide();

    void startLoginPage();

    void startMainPage();
}
