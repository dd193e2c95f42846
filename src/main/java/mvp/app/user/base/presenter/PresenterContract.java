/*
 * Subclasses call request for each server call, and each subscription joins mDisposables. dropView
 * clears that set, so answers arriving after the screen is gone are dropped. takeView must come
 * before request, or successful answers are never delivered.
 */
package mvp.app.user.base.presenter;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the presenters whose screens extend BaseActivity (BaseView style: setPresenter,
 * setRequestReturn, getContext): holds the view between takeView and dropView and the requests
 * started meanwhile.
 */
public abstract class PresenterContract<V> implements BasePresenter<V> {

    public V mView;
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void takeView(V view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        // clear disposes every pending request but keeps the container usable for a later
        // takeView, which dispose would not.
        mDisposables.clear();
    }

    /**
     * Runs the server call off the main thread and hands its answer over on the main thread while
     * a view is attached; a refused or failed call shows its message.
     */
    public <T> void request(Observable<T> call, Consumer<T> answer) {
        mDisposables.add(call.compose(SchedulersCompat.<T>IoToMain()).subscribe(bean -> {
            // Checked again on arrival, because the view can be dropped between the call starting
            // and its answer.
            if (mView != null) answer.accept(bean);
        }, e -> ToastTool.showToast(RetrofitException.retrofitException(e).message)));
    }
}
