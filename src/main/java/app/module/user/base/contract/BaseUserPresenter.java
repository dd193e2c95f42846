/*
 * Base holding the repository and a CompositeDisposable: subclasses register each subscription
 * with addSubscribe, and dropView disposes them all, so no answer reaches a view that is gone.
 */
package app.module.user.base.contract;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.exception.RetrofitException;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user app's presenters: the repository, and the view's calls in flight, which go with the
 * view when it is dropped.
 */
public abstract class BaseUserPresenter {

    public final UserRepository mRepository;
    public final CompositeDisposable mDisposable = new CompositeDisposable();

    public BaseUserPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void addSubscribe(Disposable disposable) {
        mDisposable.add(disposable);
    }

    public void dropView() {
        // clear, unlike dispose, leaves the container usable, so the same presenter can take a new
        // view and subscribe again.
        mDisposable.clear();
    }

    /** A failed call: the server's message, or what went wrong on the way. */
    public void showError(Throwable e) {
        ToastTool.showToastShort(RetrofitException.retrofitException(e).message);
    }
}
