/*
 * Shared base for presenters that need only one callback. request runs each call through IoToMain,
 * records the subscription in mDisposables and hands each answer to mView.setRequestReturn. Errors
 * never reach the view; they go through a BaseObserverRefactor built on MESSAGES. dropView both
 * forgets the view and clears the subscriptions.
 */
package app.mvp.user.presenter.base;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.base.BaseViewRefactor;
import com.yf.module_basetool.http.request.BaseObserverRefactor;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the user screens' presenters whose views take each answer through setRequestReturn:
 * holds the view and the calls in flight. A failed call goes through BaseObserverRefactor's rules
 * (001 opens the log-on), its message shown as a toast.
 */
public abstract class ContractPresenter implements BasePresenter<BaseView> {

    /**
     * Given to every observer in place of a view, so failures are shown as toasts even when no
     * screen is attached; its loading and normal-state calls do nothing.
     */
    public static final BaseViewRefactor MESSAGES = new BaseViewRefactor() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(String error) {
            ToastTool.showToastShort(error);
        }

        @Override
        public void showError(int errorCode) {
            ToastTool.showToastShort(errorCode);
        }

        @Override
        public void showErrorPage(String errorMessage) {
            ToastTool.showToastShort(errorMessage);
        }

        @Override
        public void showNormal() {
        }
    };

    public BaseView mView;
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void takeView(BaseView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        // clear keeps the container usable for the next takeView.
        mDisposables.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> void request(Observable<T> call) {
        mDisposables.add(call.compose(SchedulersCompat.<T>IoToMain())
                .subscribeWith(new BaseObserverRefactor<T, BaseViewRefactor>(MESSAGES) {
                    @Override
                    public void onNext(T bean) {
                        // The null check drops answers that arrive after dropView.
                        if (ContractPresenter.this.mView != null) ContractPresenter.this.mView.setRequestReturn(bean);
                    }
                }));
    }
}
