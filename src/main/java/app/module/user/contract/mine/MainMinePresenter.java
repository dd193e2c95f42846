package app.module.user.contract.mine;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The mine tab's data (api_053): name, phone, auth state, pending income.
 */
public class MainMinePresenter implements BasePresenter<MainMineView> {

    public final UserRepository mRepository;
    public final CompositeDisposable mDisposable = new CompositeDisposable();
    public MainMineView mView;

    @Inject
    public MainMinePresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void takeView(MainMineView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        mDisposable.clear();
    }

    public void loadMineData(String type, String customerId) {
        mDisposable.add(mRepository.fetchMineData(type, customerId)
                .compose(SchedulersCompat.<FragUserMineBean>IoToMain())
                .subscribe(bean -> {
                    if (mView != null) mView.setRequestReturn(bean);
                }, e -> ToastTool.showToastShort(RetrofitException.retrofitException(e).message)));
    }
}
