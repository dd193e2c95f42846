/*
 * Detail screen contract, typed to ContractPresenter, with the answer type left to the screen that
 * implements it.
 */
package app.mvp.user.contract.record;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * A transaction's detail: the answer of the insurance fee refund comes through setRequestReturn.
 */
public interface TransactionDetailView<T> extends BaseView<ContractPresenter, T> {
    Activity getContext();
}
