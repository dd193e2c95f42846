/*
 * Base support-library fragment that turns show/hide changes, user-visible hints and pause/resume
 * into three lazy-load hooks: onFragmentFirstVisible, onFragmentResume and onFragmentPause. Every
 * visibility source funnels into dispatchUserVisibleHint, which fires the hooks only when
 * currentVisibleState actually flips and then passes the new state on to visible child
 * BaseLazyLoadFragments. isViewCreated holds back hint changes until onActivityCreated, and
 * mIsFirstVisible, reset in onDestroyView, makes the first-visible hook run once per created view.
 * onCreateView inflates the layout, registers a network observer and builds the title bar, and
 * onDestroyView detaches the presenter and unregisters that observer.
 */
package com.yf.module_basetool.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.support.AndroidSupportInjection;
import timber.log.Timber;

import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import java.util.List;

public abstract class BaseLazyLoadFragment<T extends IPresenter> extends Fragment implements TitleBarHelper.OnBackListener {
    public T mPresenter;
    public TitleBarHelper.Builder mBarBuilder;
    public abstract void initView(View view);
    public abstract BaseLazyLoadFragment getFragment();
    public abstract T getPresenter();
    public abstract int getLayoutRes();
    public abstract void initBar();

    /**
     * Replaced by a new anonymous observer on each onCreateView and removed from
     * NetChangeObserver.NetStateReceiver in onDestroyView.
     */
    public NetChangeObserver mNetChangeObserver = null;
    public abstract void onNetworkConnected(final NetWorkTool.NetworkType type);
    public abstract void onNetworkDisConnected();

    /**
     * Inflated only while null, so a later onCreateView returns the same view instance again.
     */
    public View rootView = null;

    /**
     * True until the first visible dispatch after a view is created; onDestroyView sets it back to
     * true.
     */
    public boolean mIsFirstVisible = true;

    public boolean isViewCreated = false;

    /**
     * Last visibility delivered to the hooks; dispatchUserVisibleHint compares against it so
     * repeated calls with the same value do nothing.
     */
    public boolean currentVisibleState = false;

    /**
     * Called only when mIsFirstVisible is true, so isFirst is always true here, and it runs just
     * before onFragmentResume.
     */
    public void onFragmentFirstVisible(boolean isFirst) {}

    public void onFragmentResume(boolean isFirst) {}

    public void onFragmentPause() {}
    public void setPresenter(T baseView) {
        mPresenter = baseView;
    }//绑定控制器到视图

    /**
     * Runs after the parent's own hooks when becoming visible, and before onFragmentPause when
     * hiding, so children resume after their parent and pause before it; children that are hidden
     * or whose hint is false are skipped.
     */
    private void dispatchChildVisibleState(boolean value) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                if (child instanceof BaseLazyLoadFragment && isFragmentVisible(child)) {
                    ((BaseLazyLoadFragment) child).dispatchUserVisibleHint(value);
                }
            }
        }
    }

    /**
     * 是否可见
     */
    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }
    private boolean isParentInvisible() {
        BaseLazyLoadFragment parentFragment = (BaseLazyLoadFragment) getParentFragment();
        return parentFragment != null && !currentVisibleState;
    }

    private boolean isSupportVisible(){
        return currentVisibleState;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchUserVisibleHint(true);
        } else {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }
    private void dispatchUserVisibleHint(boolean isVisible) {
        // Compares the old value with the new one while assigning it: old false and new true gives
        // false == true, so the hooks run; old true and new true returns early.
        if (currentVisibleState == (currentVisibleState = isVisible)) {
            return;
        }
        if (isVisible) {
            if (mIsFirstVisible) {
                onFragmentFirstVisible(mIsFirstVisible);
            }
            // isFirst is true only on the first visible dispatch; after the next line it stays
            // false until onDestroyView.
            onFragmentResume(mIsFirstVisible);
            mIsFirstVisible = false;
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dispatches false only when the fragment was visible and its hint is true, so a fragment
        // already hidden by its hint is left alone.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first visibility, which comes from onActivityCreated instead; later
        // resumes dispatch again only if the fragment is not hidden and its hint is true.
        if (!mIsFirstVisible) {
            if (!currentVisibleState && isFragmentVisible(this)) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected and ARouter-autowired fields are
        // filled before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        // Runs on every onCreateView and registers a fresh observer, paired with the removal in
        // onDestroyView.
        initNetWorkStatus();
        initView(rootView);   //初始化View
        initBaseBar(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on setUserVisibleHint may dispatch; before this point hint changes are only
        // recorded by the superclass.
        isViewCreated = true;
        if (isFragmentVisible(this)) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d(getClassName()+"-> onDestroyView");
        //释放presenter引用
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        isViewCreated = false;
        // Reset so that the next created view triggers onFragmentFirstVisible again.
        mIsFirstVisible = true;
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public void initBaseBar(View rootView) {
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException;
        // initBar runs after the builder has the root view and back listener.
        mBarBuilder = new TitleBarHelper.Builder((BaseActivity) getActivity());
        mBarBuilder.setView(rootView);
        mBarBuilder.setOnBackListener(this);
        initBar();
    }

    @Override
    public void onBackClick() {
    }


    /**
     * 增加网络注册
     */
    private void initNetWorkStatus() {
        // Forwards both network callbacks to the subclass's onNetworkConnected and
        // onNetworkDisConnected.
        mNetChangeObserver =  new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType type) {
                BaseLazyLoadFragment.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                BaseLazyLoadFragment.this.onNetworkDisConnected();
            }
        };

        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }
}
