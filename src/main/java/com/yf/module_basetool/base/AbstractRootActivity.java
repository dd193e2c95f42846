/*
 * Activity base that tracks a screen state of normal, loading or error and replaces the inherited
 * loading and error display with checks on that state.
 */
package com.yf.module_basetool.base;

import com.yf.module_basetool.http.progress.DialogLoading;

public abstract class AbstractRootActivity<T extends AbstractPresenter> extends AbstractActivity<T> {

    /**************************
     * 用于描述当前界面状态
     **************************/
    public static final int NORMAL_STATE  = 0;
    public static final int LOADING_STATE = 1;
    public static final int ERROR_STATE   = 2;
    public int mCurrentState = NORMAL_STATE;


    @Override
    public void showError(String msg) {
        // In the error state a further error does nothing more.
        if (mCurrentState == ERROR_STATE) {
            return;
        }
        hideCurrentView();
    }

    private void hideCurrentView() {
        switch (mCurrentState) {
            case LOADING_STATE:
                break;
            default:
                break;
        }
    }

    @Override
    public void showNormal() {
        if (mCurrentState == NORMAL_STATE) {
            return;
        }
        // Dismisses the shared loading dialog only when it exists and is showing, looking the
        // instance up through getInstance(this) each time.
        if (DialogLoading.getInstance(this).mDialog != null && DialogLoading.getInstance(this).mDialog.isShowing()) {
            DialogLoading.getInstance(this).dismiss(this);
        }
    }

    @Override
    public void showLoading() {}





}
