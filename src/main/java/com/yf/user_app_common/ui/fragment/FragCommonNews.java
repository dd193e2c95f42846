/*
 * Shows a paged list of notices (newsType 1) or messages (any other newsType, taken from the
 * "KEY_NEWS_TYPE" argument), requested 20 at a time. The first time the fragment becomes visible,
 * and on each pull to refresh, page 1 is requested through presenter.refreshNews. Scrolling to the
 * end requests the current pageIndex through loadMoreNews. Replies arrive in setRequestReturn and
 * setLoadMoreReturn, both of which hand the list to showNews; showNews advances pageIndex and
 * decides whether more pages exist. pageIndex and the adapter's load-more flag are the shared
 * state that keeps these requests in step.
 */
package com.yf.user_app_common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.user.common.contract.NewsPresenter;
import app.user.common.contract.NewsView;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonNewsAdapter;

import java.util.List;

import javax.inject.Inject;

public class FragCommonNews extends BaseLazyLoadFragment implements NewsView {
    /**
     * 网络请求页数
     */
    public int pageIndex = 1;
    /**
     * takeView is called in onFragmentFirstVisible, before the first request.
     */
    @Inject
    public NewsPresenter mPresenter;
    /**
     * newsType = 1:公告
     * 其他:消息
     * 消息类型，用于请求参数
     */
    public int newsType = 1;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ActCommonNewsAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_common_pub_msg;
    }

    /**
     * The spinner shows at once, and load-more stays off until a reply turns it on, so an empty
     * list cannot trigger loadMore before page 1 arrives.
     */
    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycle_common_news);
        refreshLayout = view.findViewById(R.id.swipeLayout_common_news);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        setupAdapter();
        setupRefresh();
        refreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
    }

    public final void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public final void setupAdapter() {
        adapter = new ActCommonNewsAdapter();
        // The empty view is added to the RecyclerView's parent, so recyclerView must already be
        // found.
        adapter.setEmptyView(R.layout.layout_emptyview_news, ((ViewGroup) recyclerView.getParent()));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are treated as Notice for both notices and messages.
                Notice item = (Notice) adapter.getItem(position);

                // Sends the tapped item's fields and read state to the detail screen. The logon
                // type is read from preferences, with 1 used when none is stored.
                ARouter.getInstance().build("/common/ActCommonNewsDetail")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE", 1))
                        .withString("COMMON_NEWS_DETAIL", item.getContent())
                        .withString("COMMON_NEWS_DETAIL_TITLE", item.getTitle())
                        .withString("COMMON_NEWS_DETAIL_TIME", item.getCreateTime())
                        .withString("COMMON_NEWS_DETAIL_TYPE", newsType + "")
                        .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", item.getMessageId())
                        .withInt("COMMON_NEWS_READ_STATUS", item.getState())
                        .navigation();

            }
        });
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        // Sends pageIndex, which showNews has already moved past the last shown page: after page 1
        // is shown it is 2. The page size "20" must match the 20 checked in showNews.
        mPresenter.loadMoreNews(SPTool.getInt(getActivity(), "LOGON_TYPE", 1) + "",
                SPTool.getInt(getActivity(), "SP_CustomerId") + "",
                newsType + "",
                pageIndex + "",
                "20");
    }

    /**
     * 下拉刷新
     */
    public final void refresh() {

        // Resets to page 1 and turns load-more off. Scrolling then cannot ask for another page
        // while the refresh is pending, and setLoadMoreReturn drops any late load-more reply.
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        mPresenter.refreshNews(SPTool.getInt(getActivity(), "LOGON_TYPE", 1) + "",
                SPTool.getInt(getActivity(), "SP_CustomerId") + "",
                newsType + "",
                pageIndex + "",
                "20");
    }

    /**
     * Falls back to notices (1) when there are no arguments or the key is missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            newsType = arguments.getInt("KEY_NEWS_TYPE", 1);
        }
    }

    /**
     * takeView must come before refresh so the reply has a view to reach.
     */
    @Override
    public void onFragmentFirstVisible(boolean isOkVisible) {
        mPresenter.takeView(this);
        refresh();
    }

    /**
     * Reloads page 1 on resume only when isOkVisible is false.
     */
    @Override
    public void onFragmentResume(boolean isOkVisible) {
        if (!isOkVisible) {
            refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }


    @Override
    public void onFragmentPause() {

    }


    @Override
    public IPresenter getPresenter() {
        return null;
    }

    /**
     * pageIndex is left unchanged, so a retry through load-more asks for the same page again.
     */
    @Override
    public void setErrorRequest(Throwable throwable) {
        adapter.loadMoreFail();
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Load-more is re-enabled and the spinner stopped whatever the result code is. Only code "000"
     * changes the list, and that list always replaces the current one.
     */
    @Override
    public void setRequestReturn(Object o) {
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
        // A reply that is not a BaseHttpResultBean makes this cast throw ClassCastException.
        BaseHttpResultBean result = (BaseHttpResultBean) o;
        if ("000".equals(result.getHEAD().getCODE())) {
            //请求成功
            MessageAndNoticeBean bean = (MessageAndNoticeBean) result.getBODY();
            if (newsType == 1) {//公告
                showNews(true, bean.getNoticeList());
            } else {//消息
                showNews(true, bean.getMessageList());
            }
        }
    }

    /**
     * 加载更多返回
     */
    @Override
    public void setLoadMoreReturn(Object o) {
        // A refresh sent since this request turned load-more off; its first page replaces this
        // late one.
        if (!adapter.isLoadMoreEnable()) return;
        // Reached only while load-more is still on, meaning no refresh started after this request.
        adapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
        BaseHttpResultBean result = (BaseHttpResultBean) o;
        if ("000".equals(result.getHEAD().getCODE())) {
            MessageAndNoticeBean bean = (MessageAndNoticeBean) result.getBODY();
            if (newsType == 1) {
                // The list is replaced only while pageIndex is still 1; any later page is
                // appended.
                showNews(pageIndex == 1, bean.getNoticeList());
            } else {
                showNews(pageIndex == 1, bean.getMessageList());
            }
        }
    }

    /**
     * 请求返回数据刷新页面
     */
    public final void showNews(boolean clear, List list) {
        // pageIndex advances even when the page is empty. A refresh that returns nothing still
        // leaves pageIndex at 2.
        pageIndex++;
        // A null list counts as size 0.
        int size = list == null ? 0 : list.size();
        if (clear) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // Fewer than 20 items marks the last page. Example: refresh returns 7, so the list is
        // replaced and loadMoreEnd(true) follows. A later page of 20 calls loadMoreComplete, so
        // scrolling can ask for more.
        if (size < 20) {
            adapter.loadMoreEnd(clear);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(Object o) {

    }

    /**
     * Returns null once the fragment is detached from its activity.
     */
    @Nullable
    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void initBar() {

    }
}
