/*
 * Drives the log-on screen through AbstractPresenter's view and addSubscribe. checkVersion runs
 * the consent prompt and the version check; logon checks the input, then calls the server;
 * confirmPolicy records the consent answer that checkVersion reads on its next run. Both server
 * calls run through IoToMain and report through BaseObserverRefactor.
 */
package app.user.common.presenter;

import android.text.TextUtils;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseObserverRefactor;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

import app.user.common.contract.LogonView;

/**
 * Log on: the last user's name, the privacy consent, the version check (api_076) and the log-on
 * itself (api_004), whose answer is stored as the local login data.
 */
public class LogonPresenter extends AbstractPresenter<LogonView> {

    public final UserRepository mRepository;

    @Inject
    public LogonPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public CommonLogonBean.UserInfo loadUserInfo() {
        return mRepository.getLocalUserData();
    }

    /**
     * The start checks: asks for the privacy consent until it is given, then offers the server's
     * version when it is newer than this app.
     */
    public void checkVersion() {
        // The consent prompt does not hold back the version check; both happen in the same call.
        if (!mRepository.personPolicyRead()) mView.showPolicy();
        addSubscribe(mRepository.fetchVersion(String.valueOf(mRepository.getClientType()))
                .compose(SchedulersCompat.<UpdateApkBean>IoToMain())
                .subscribeWith(new BaseObserverRefactor<UpdateApkBean, LogonView>(mView, true) {
                    @Override
                    public void onNext(UpdateApkBean bean) {
                        // Only a strictly higher server version is offered: server 12 against
                        // current 11 opens the update, while 11 or lower does nothing.
                        if (mView == null || bean.getIntVersionNum() <= mRepository.getCurrentVersion()) return;
                        mRepository.saveNewsVersionNumber(bean.getIntVersionNum());
                        // Each release note becomes its own line; no notes give an empty text.
                        String info = bean.getRecord() == null ? "" : TextUtils.join("\n", bean.getRecord());
                        // An isForced of exactly 1 makes the update forced; any other value leaves
                        // it optional.
                        mView.startUpdateVersion(bean.getUrl(), info, bean.getIsForced() == 1);
                    }
                }));
    }

    public void logon(String name, String pwd, boolean agreed) {
        // The checks run in order: name, password, agreement. The first one that fails shows its
        // message, and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            mView.showError(R.string.common_input_name_null);
        } else if (TextUtils.isEmpty(pwd)) {
            mView.showError(R.string.common_input_pwd_null);
        } else if (!agreed) {
            mView.showError(R.string.common_read_protocol_first);
        } else {
            mView.showLoading();
            addSubscribe(mRepository.login(name, pwd)
                    .compose(SchedulersCompat.<CommonLogonBean>IoToMain())
                    .subscribeWith(new BaseObserverRefactor<CommonLogonBean, LogonView>(mView) {
                        @Override
                        public void onNext(CommonLogonBean bean) {
                            // Stored before requestBack, so the view is told only once the login
                            // data is saved.
                            mRepository.setLocalLoginData(bean);
                            if (mView != null) mView.requestBack(name);
                        }
                    }));
        }
    }

    public void confirmPolicy(Boolean read) {
        mRepository.setPersonPolicyRead(read);
    }
}
