package mvp.app.user.contract.home;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.main.logon.CommonLogonBean;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The home tab's data (api_050) and the customer's state (api_051), which is stored as the local
 * login data so that CheckUserState answers from the server's current state.
 */
public class HomePresenter implements BasePresenter<HomeView> {

    public final UserRepository mRepository;
    public final CompositeDisposable mDisposable = new CompositeDisposable();
    public HomeView mView;

    @Inject
    public HomePresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void takeView(HomeView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        mDisposable.clear();
    }

    public void requestHomeData(String type, String customerId) {
        mDisposable.add(mRepository.fetchHomeData(type, customerId)
                .compose(SchedulersCompat.<UserHomeBean>IoToMain())
                .subscribe(bean -> {
                    if (mView != null) mView.setRequestReturn(bean);
                }, e -> ToastTool.showToastShort(RetrofitException.retrofitException(e).message)));
    }

    public void requestCustomerInfo(String type, String customerId) {
        mDisposable.add(mRepository.fetchCustomerInfo(type, customerId)
                .compose(SchedulersCompat.<CommonLogonBean.CustomerInfoBean>IoToMain())
                .subscribe(info -> {
                    CommonLogonBean local = mRepository.getLocalLoginData();
                    local.setCustomerInfo(info);
                    mRepository.setLocalLoginData(local);
                }, e -> ToastTool.showToastShort(RetrofitException.retrofitException(e).message)));
    }
}
