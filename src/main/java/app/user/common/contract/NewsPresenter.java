/*
 * refreshNews and loadMoreNews share page and differ only in which view callback takes the answer.
 * page runs the call through IoToMain, tracks it in mDisposables and drops any answer once the
 * view is gone.
 */
package app.user.common.contract;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import mvp.app.user.base.presenter.PresenterContract;

/**
 * Pages of notices or messages (api_052): accountType, customer id, news type, page, page size.
 * Each page goes to the view as the server's whole answer; a failed call as its error.
 */
public class NewsPresenter extends PresenterContract<NewsView> {

    public final UserRepository mRepository;

    @Inject
    public NewsPresenter(UserRepository repository) {
        mRepository = repository;
    }

    /**
     * The values pass through unchanged, in the order the class comment gives.
     */
    public void refreshNews(String... values) {
        page(result -> mView.setRequestReturn(result), values);
    }

    public void loadMoreNews(String... values) {
        page(result -> mView.setLoadMoreReturn(result), values);
    }

    public void page(Consumer<BaseHttpResultBean<MessageAndNoticeBean>> answer, String... values) {
        mDisposables.add(mRepository.fetchNews(values)
                .compose(SchedulersCompat.<BaseHttpResultBean<MessageAndNoticeBean>>IoToMain())
                .subscribe(result -> {
                    if (mView != null) answer.accept(result);
                }, e -> {
                    // Failures reach the view as the raw Throwable; no toast is shown here.
                    if (mView != null) mView.setErrorRequest(e);
                }));
    }
}
