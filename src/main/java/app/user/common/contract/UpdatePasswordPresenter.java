/*
 * Sends the password change as one call through PresenterContract's request; the answer goes
 * straight to setRequestReturn.
 */
package app.user.common.contract;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * Changes the log-on password (api_054): accountType, old, new, repeated new, customer id. A
 * refusal is shown as the server's message.
 */
public class UpdatePasswordPresenter extends PresenterContract<UpdatePasswordView> {

    public final UserRepository mRepository;

    @Inject
    public UpdatePasswordPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void updatePassword(String logonType, String oldPwd, String newPwd, String againPwd, String customerId) {
        // All three passwords go to the server as typed; nothing here compares the new and
        // repeated ones before sending.
        request(mRepository.updatePassword(logonType, oldPwd, newPwd, againPwd, customerId), result -> mView.setRequestReturn(result));
    }
}
