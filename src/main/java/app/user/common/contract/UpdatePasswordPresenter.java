package app.user.common.contract;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Changes the log-on password (api_054): accountType, old, new, repeated new, customer id. A
 * refusal is shown as the server's message.
 */
public class UpdatePasswordPresenter implements BasePresenter<UpdatePasswordView> {

    public final UserRepository mRepository;
    public final CompositeDisposable mDisposable = new CompositeDisposable();
    public UpdatePasswordView mView;

    @Inject
    public UpdatePasswordPresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void takeView(UpdatePasswordView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        mDisposable.clear();
    }

    public void updatePassword(String logonType, String oldPwd, String newPwd, String againPwd, String customerId) {
        mDisposable.add(mRepository.updatePassword(logonType, oldPwd, newPwd, againPwd, customerId)
                .compose(SchedulersCompat.IoToMain())
                .subscribe(result -> {
                    if (mView != null) mView.setRequestReturn(result);
                }, e -> ToastTool.showToastShort(RetrofitException.retrofitException(e).message)));
    }
}
