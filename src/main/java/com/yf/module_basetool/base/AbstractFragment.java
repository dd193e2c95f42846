/*
 * Base fragment that binds an injected presenter to the fragment's lifecycle. It turns the
 * framework's separate visibility signals (ViewPager user-visible hints, show/hide, pause/resume,
 * view creation) into one pair of callbacks, onFragmentResume and onFragmentPause, plus
 * onFragmentFirstVisible. Every path funnels into dispatchUserVisibleHint, which acts only when
 * the stored currentVisibleState changes and then forwards the new state to visible child
 * AbstractFragments. Subclasses supply the layout id and initView/initData, which run in
 * onViewCreated after inflation. A network observer is registered with each created view and
 * removed in onDestroyView.
 */
package com.yf.module_basetool.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.support.AndroidSupportInjection;
import timber.log.Timber;

import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 封装对Fragment的常用生命周期绑定以及回调的事件处理
 * 对于Fragment及其子类，如果子类还拥有mvp模式中的Presenter，则将泛型T设置为对应的Presenter.class,则继承此类即可
 */
public abstract class AbstractFragment<T extends BasePresenter> extends Fragment implements BaseViewRefactor, TitleBarHelper.OnBackListener {

    /**
     * Injected in onAttach. takeView runs in onCreateView and onResume, and dropView in onPause
     * and onDestroyView.
     */
    @Inject
    public T mPresenter;
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same view tree.
     */
    public View rootView = null;
    public Activity mActivity;
    public TitleBarHelper.Builder mBarBuilder;

    //是否是第一次可见
    public boolean mIsFirstVisible = true;
    //判断初始化是否完成
    public boolean isViewCreated = false;
    //保存当前Fragment可见状态  这个状态表示是否可见，不是表示是否初始化了。
    public boolean currentVisibleState = false;
    //网络状态变化监听器
    public NetChangeObserver mNetChangeObserver = null;

    /**
     * 判断父Fragment是否可见
     */
    private boolean isParentInvisible() {
        AbstractFragment parentFragment = (AbstractFragment) getParentFragment();
        return parentFragment != null && !isSupportVisible();
    }

    /**
     * 判断Fragment是否可见
     */
    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 用户可见的
     *
     * @param visible 是否可见
     */
    private void dispatchChildVisibleState(boolean visible) {
        // Walks every fragment in the child manager and forwards the state only to
        // AbstractFragment children that are not hidden and whose user-visible hint is true, so a
        // child on an unselected ViewPager page is left alone.
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                if (child instanceof AbstractFragment && isFragmentVisible(child)) {
                    ((AbstractFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * 分发可见事件 + 解决嵌套Fragment
     *
     * @param visible 是否可见
     */
    private void dispatchUserVisibleHint(boolean visible) {
        // This guard makes repeated signals harmless: a second true while already visible, from
        // any caller, fires no callbacks.
        if (currentVisibleState == visible) return;
        currentVisibleState = visible;
        if (visible) {
            if (mIsFirstVisible) {
                // On the first showing the callbacks run as onFragmentFirstVisible(true) and then
                // onFragmentResume(true). Later showings give only onFragmentResume(false), until
                // onDestroyView resets the flag.
                onFragmentFirstVisible(true);
            }
            onFragmentResume(mIsFirstVisible);
            mIsFirstVisible = false;
            // Children are shown after the parent and, in the branch below, hidden before the
            // parent's onFragmentPause, so nested callbacks stay inside the parent's visible span.
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    /**
     * 获取当前Fragment的类名
     */
    public String getClassName() {
        return AbstractFragment.class.getSimpleName();
    }

    /**
     * 初始化布局
     */
    public abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 返回布局文件的ID
     */
    public abstract int getLayoutRes();

    /**
     * 初始化当前Fragment标题栏
     *
     * @param view
     */
    public void initBaseBar(View view) {
        // Casts the host to AppCompatActivity, so the fragment must live in one. initBar runs
        // last, after the builder has its view and back listener.
        mBarBuilder = new TitleBarHelper.Builder((AppCompatActivity) getActivity());
        mBarBuilder.setView(view);
        mBarBuilder.setOnBackListener(this);
        initBar();
    }

    /**
     * 当前Fragment界面第一次可见时调用
     *
     * @param isFirstVisible
     */
    public void onFragmentFirstVisible(boolean isFirstVisible) {
    }

    /**
     * 当前Fragment界面每次可见时
     *
     * @param isFirstVisible
     */
    public void onFragmentResume(boolean isFirstVisible) {
    }

    /**
     * 当前Fragment界面隐藏时
     */
    public void onFragmentPause() {
    }

    public void initBar() {}


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready, so later setUserVisibleHint calls dispatch. A hint set earlier,
        // as a ViewPager does before the view exists, is acted on here instead.
        isViewCreated = true;
        if (isFragmentVisible(this)) {
            dispatchUserVisibleHint(true);
        }
    }

    private boolean isFragmentVisible(Fragment element) {
        // Visible means not hidden by a fragment transaction and with a user-visible hint of true.
        return !element.isHidden() && element.getUserVisibleHint();
    }

    @Override
    public void onAttach(Context context) {
        // Dagger and ARouter injection run before super.onAttach, so the presenter and routed
        // fields are set before any later lifecycle step.
        AndroidSupportInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        // The presenter gets the view here, before onViewCreated runs initView and initData.
        mPresenter.takeView(this);
        initNetWorkStatus();
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView sees the inflated tree, the title bar is built next, and
        // initData runs last with both ready.
        initView(rootView);
        initBaseBar(rootView);
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d(getClassName() + "-> onDestroyView");
        if (null != mPresenter) {
            mPresenter.dropView();
        }
        isViewCreated = false;
        // Reset so that a recreated view fires onFragmentFirstVisible again. With isViewCreated
        // false, hints wait for the next onActivityCreated.
        mIsFirstVisible = true;
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide from fragment transactions map directly onto the visibility dispatch.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.dropView();
        // Only a fragment that is currently visible and has a true hint is paused, so one on an
        // unselected page gets no extra onFragmentPause.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.takeView(this);
        // Skips the first showing, which onActivityCreated handles. After that, returning from the
        // background resumes a fragment that is still shown and hinted visible.
        if (!mIsFirstVisible && isFragmentVisible(this) && !currentVisibleState){
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before onActivityCreated the hint is only stored by super, and the dispatch waits until
        // the view exists.
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !currentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void showError(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showLoading() {
        // Uses the activity's DialogLoading instance, and hideLoading, showError and showNormal
        // close that same instance.
        DialogLoading.getInstance(getActivity()).show(getActivity(), "正在请求，请稍等...");
    }
    @Override
    public void hideLoading() {
        DialogLoading.getInstance(getActivity()).close();
    }

    @Override
    public void showErrorPage(String msg) {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastTool.showToastShort(msg);
    }

    @Override
    public void showNormal() {
        hideLoading();
    }

    /**
     * 初始化网络检测相关
     */
    private void initNetWorkStatus() {
        // The observer forwards to the overridable onNetworkConnected and onNetworkDisConnected.
        // It is replaced on each onCreateView and unregistered in onDestroyView.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };

        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    /**
     * 网络连接状态改变时回调
     *
     * @param type
     */
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    /**
     * 网络断开时回调
     */
    public void onNetworkDisConnected() {

    }

    /**
     * 获取Fragment对象
     */
    public abstract AbstractFragment getFragment();

}
