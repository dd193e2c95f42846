package app.mvp.user.presenter.base;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the user screens' presenters whose views take each answer through setRequestReturn:
 * holds the view and the calls in flight; a failed call shows the server's message.
 */
public abstract class ContractPresenter implements BasePresenter<BaseView> {

    public BaseView mView;
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void takeView(BaseView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        mDisposables.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> void request(Observable<T> call) {
        mDisposables.add(call.compose(SchedulersCompat.<T>IoToMain()).subscribe(
                bean -> {
                    if (mView != null) mView.setRequestReturn(bean);
                },
                e -> ToastTool.showToastShort(RetrofitException.retrofitException(e).message)));
    }
}
