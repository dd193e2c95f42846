/*
 * Sends the real-name auth calls through one shared request path, which runs each call through
 * IoToMain, keeps it in mDisposables and passes the answer, or the refusal's message, to the view
 * when one is attached. submitAuth adds one step before the view hears anything: it writes the
 * answered auth fields into the stored login data.
 */
package app.common.auth.contract;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.main.logon.CommonLogonBean;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import mvp.app.user.base.presenter.PresenterContract;

/**
 * Real-name auth: uploads the ID card's sides (api_055, side 1 front, 2 back), then submits the
 * auth (api_056), whose answered state is kept as the local login data. A refusal's message goes
 * to the view's setError.
 */
public class AuthPresenter extends PresenterContract<AuthView> {

    public final UserRepository mRepository;

    @Inject
    public AuthPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void uploadIdCard(File file, String logonType, int side) {
        request(mRepository.uploadIdCard(file, logonType, side));
    }

    /**
     * logonType, customer id, name, ID number, address, front and back image paths, validity
     * begin and end.
     */
    public void submitAuth(String... values) {
        // Runs before the view's setRequestReturn, so anything that reads the stored login data
        // after the answer already sees the new auth state.
        request(mRepository.submitAuth(values).doOnNext(auth -> {
            CommonLogonBean local = mRepository.getLocalLoginData();
            // Only these three customer fields are replaced; the rest of the stored login data is
            // written back unchanged.
            local.getCustomerInfo().setAuthState(auth.getAuthState());
            local.getCustomerInfo().setRealName(auth.getRealName());
            local.getCustomerInfo().setIdCard(auth.getIdCard());
            mRepository.setLocalLoginData(local);
        }));
    }

    public <T> void request(Observable<T> call) {
        mDisposables.add(call.compose(SchedulersCompat.<T>IoToMain())
                .subscribe(result -> {
                    if (mView != null) mView.setRequestReturn(result);
                }, e -> {
                    if (mView != null) mView.setError(RetrofitException.retrofitException(e).message);
                }));
    }
}
