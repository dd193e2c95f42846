/*
 * Fetches the customer's VIP info through ContractPresenter.request, which hands the answer to the
 * view and shows a failure as a toast.
 */
package app.generaluser.ui.contract.home;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * The member's VIP: state, amount and days left.
 */
public class MyVipPresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public MyVipPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void requestVipInfo(String customerId) {
        request(mRepository.requestVipInfo(customerId));
    }
}
