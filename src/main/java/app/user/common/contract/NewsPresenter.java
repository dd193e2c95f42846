package app.user.common.contract;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Pages of notices or messages (api_052): accountType, customer id, news type, page, page size.
 */
public class NewsPresenter implements BasePresenter<NewsView> {

    public final UserRepository mRepository;
    public final CompositeDisposable mDisposable = new CompositeDisposable();
    public NewsView mView;

    @Inject
    public NewsPresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void takeView(NewsView view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        mDisposable.clear();
    }

    public void refreshNews(String... values) {
        mDisposable.add(page(values).subscribe(result -> {
            if (mView != null) mView.setRequestReturn(result);
        }, this::fail));
    }

    public void loadMoreNews(String... values) {
        mDisposable.add(page(values).subscribe(result -> {
            if (mView != null) mView.setLoadMoreReturn(result);
        }, this::fail));
    }

    public Observable<BaseHttpResultBean<MessageAndNoticeBean>> page(String... values) {
        return mRepository.fetchNews(values).compose(SchedulersCompat.<BaseHttpResultBean<MessageAndNoticeBean>>IoToMain());
    }

    public void fail(Throwable throwable) {
        if (mView != null) mView.setErrorRequest(throwable);
    }
}
