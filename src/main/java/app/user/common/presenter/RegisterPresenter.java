/*
 * Sends the registration, password-reset and SMS-code requests through one shared request method.
 * That method shows the loading state, runs the call with SchedulersCompat.IoToMain and reports
 * success to the attached RegisterView. The done flag separates a finished form, answered with
 * requestBack, from a sent code, answered with setCodeReturn.
 */
package app.user.common.presenter;

import com.yf.module_basetool.base.AbstractPresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseObserverRefactor;
import com.yf.module_basetool.http.request.SchedulersCompat;

import javax.inject.Inject;

import app.user.common.contract.RegisterView;
import io.reactivex.Observable;

/**
 * Register (api_001) and forget password (api_003), both with an SMS code (api_002).
 */
public class RegisterPresenter extends AbstractPresenter<RegisterView> {

    public final UserRepository mRepository;

    @Inject
    public RegisterPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void getPhoneCode(String phone) {
        // The code request sends the phone first and the repository's client type, as a string,
        // second.
        request(mRepository.api002(new String[]{phone, String.valueOf(mRepository.getClientType())}), false);
    }

    public void register(String phone, String code, String pwd) {
        request(mRepository.register(phone, code, pwd), true);
    }

    public void forgetPassword(String phone, String code, String pwd) {
        request(mRepository.forgetPassword(phone, code, pwd), true);
    }

    public <T> void request(Observable<T> call, boolean done) {
        mView.showLoading();
        addSubscribe(call.compose(SchedulersCompat.<T>IoToMain())
                .subscribeWith(new BaseObserverRefactor<T, RegisterView>(mView) {
                    @Override
                    public void onNext(T bean) {
                        // A view detached before the answer arrives gets nothing, and the result
                        // is dropped.
                        if (mView == null) return;
                        if (done) mView.requestBack();
                        else mView.setCodeReturn();
                    }
                }));
    }
}
