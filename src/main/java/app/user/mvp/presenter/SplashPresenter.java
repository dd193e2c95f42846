/*
 * checkStartPage reads two repository flags in turn and calls exactly one SplashView method.
 */
package app.user.mvp.presenter;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.user.mvp.contract.SplashView;

/**
 * Decides from the stored state where the app starts: the guide on the first launch (the flag is
 * cleared then), else the log-on page, or the main page while the last log-on is still valid.
 */
public class SplashPresenter extends AbstractPresenter<SplashView> {

    public final UserRepository mRepository;

    @Inject
    public SplashPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void checkStartPage() {
        // With no view attached nothing happens, and the first-launch flag stays set for the next
        // try.
        if (mView == null) return;
        if (mRepository.isFirstIntoApp()) {
            // Cleared before the guide opens, so the next start goes on to the log-on check.
            mRepository.setFirstIntoApp(false);
            mView.startGuide();
        } else if (mRepository.needReLogin()) {
            mView.startLoginPage();
        } else {
            mView.startMainPage();
        }
    }
}
