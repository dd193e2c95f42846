/*
 * Sends the insurance fee refund through ContractPresenter.request; the params array reaches the
 * repository as given, so its order must match the one documented on the method.
 */
package app.mvp.user.contract.record;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * A transaction's detail: asks the server to refund the order's insurance fee.
 */
public class TransactionDetailPresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public TransactionDetailPresenter(UserRepository repository) {
        mRepository = repository;
    }

    /** params: customer id, order number. */
    public void requestReturnFee(String[] params) {
        request(mRepository.requestReturnFee(params));
    }
}
